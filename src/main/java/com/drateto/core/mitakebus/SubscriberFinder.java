/*
 * Finds the @Subscribe2 methods of a subscriber class for the event bus and caches them by class
 * name. A scan covers the methods declared on the class and on its direct superclass, keeps those
 * with exactly one parameter, and records that parameter type as the event type. The shared cache
 * is locked only for the lookup and the store, so two threads may scan the same class at once, and
 * the later put is the one kept.
 */
package com.drateto.core.mitakebus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SubscriberFinder {

	 	/** Subscriber cache */
	    private static final Map<String, List<SubscriberMethod>> subscriberCache = new HashMap<String, List<SubscriberMethod>>();

	    public List<SubscriberMethod> findSubscriberMethods(Class clazz)
	    {
	        List<SubscriberMethod> subscriberMethods;
	        synchronized (subscriberCache)
	        {
	            subscriberMethods = subscriberCache.get(clazz.getName());
	        }
	        if (subscriberMethods == null)
	        {
	            subscriberMethods = new ArrayList<SubscriberMethod>();
	            Method[] methods =clazz.getDeclaredMethods(); 
	            Method[] array = clazz.getSuperclass().getDeclaredMethods();

	            Method[] methodsNew = new Method[methods.length + array.length];
	            //将methods数组拷贝到methodsNew数组中
	            System.arraycopy(methods, 0, methodsNew, 0, methods.length);
	            //将array数组拷贝到methodsNew数组中，methods.length指定从目标数组methodsNew的methods.length索引处开始存放array数组
	            System.arraycopy(array, 0, methodsNew, methods.length, array.length);
	            methods = methodsNew;

	            for(Method method:methods)
	            {
	                if (method.isAnnotationPresent(Subscribe2.class))
	                {
	                    // Lets the bus invoke annotated methods even when they are private.
	                    method.setAccessible(true);
	                    Class[] types = method.getParameterTypes();
	                    if (types != null && types.length == 1)
	                    {	
	                    	subscriberMethods.add(new SubscriberMethod(method, types[0]));
	                    }
	                }
	            }
	            // An empty result throws DratetoException before anything is cached, so a class
	            // with no subscriber methods is scanned again on every call.
	            if (subscriberMethods.isEmpty())
	            {
	                throw new DratetoException("Subscriber " + clazz + " has no  methods called onDrateto");
	            }
	            synchronized (subscriberCache)
	            {
	            	subscriberCache.put(clazz.getName(), subscriberMethods);
	            }
	        }
	        return subscriberMethods;
	    }
}
