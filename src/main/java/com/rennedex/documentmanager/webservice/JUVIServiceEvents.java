package com.rennedex.documentmanager.webservice;

// Web Service event handlers interface
public interface JUVIServiceEvents {
	// Called before a service operation starts
	void Starting();
	// Called with the result when a service operation has finished
	void Completed(JUVOperationResult result);
}
