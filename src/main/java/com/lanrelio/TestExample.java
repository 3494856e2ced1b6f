package com.lanrelio;

public class TestExample
{

	public static void main(String[] args)
	{
		ExampleService es = new ExampleService();
		// Prints the WSJY_BANK_LOG row count after a single insert into it.
		System.out.println(es.testUpdateWithParam());
	}

}
