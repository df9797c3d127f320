package com.rennedex.documentmanager.webservice;

// Generic Class containing web service operation result
public class JUVOperationResult<T> {
	// Set in case of error
	public Exception Exception;
	
	// Main result of operation, based on type parameter
	public T Result;
	
	// Name of soap method executed within this operation
	public String MethodName;
	
	// Custom data attached to the operation
	public Object Tag;
}
