/*
 * Generic callback interfaces: producers taking zero, one or two arguments and actions taking zero
 * or one argument.
 */
package com.rennedex.documentmanager.webservice;

public class JUVFunctions {
	
	public interface IFunc<Res> {
		Res Func() throws Exception;
	}
	
	public interface IFunc1<T, Res> {
		Res Func(T param1);
	}
	
	public interface IFunc2<T1, T2, Res> {
		Res Func(T1 param1, T2 param2);
	}
	
	public interface IAction1<T> {
		void Action(T param1);
	}
	
	public interface IAction {
		void Action();
	}
}
