package com.lanrelio;

public class TestExample
{

	public static void main(String[] args)
	{
		ExampleService es = new ExampleService();
		// Prints the YW_HOUSE row count returned after a single WSJY_BANK_LOG insert.
		System.out.println(es.testUpdateWithParam());
	}

}
