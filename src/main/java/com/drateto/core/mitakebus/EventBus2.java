package com.drateto.core.mitakebus;

import com.drateto.core.disklrucache.L;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drateto event bus
 */
public class EventBus2 {
	
	private EventBus2()
	{
		
	}
	private static volatile EventBus2 instance;
	/**
	 * Double-checked locking; volatile makes the fully built instance visible to other threads.
	 */
	public static EventBus2 getInstance()
	{
		if(instance==null)
		{
			synchronized (EventBus2.class) 
			{
				if(instance==null)
				{
					instance = new EventBus2();
				}
			}
		}
		return instance;
	}
	
	/** Subscriber class map find by annotations */
	SubscriberFinder subscriberFinder = new SubscriberFinder();
	
	/** Subscriber class methods */
    ConcurrentHashMap<Class<?>, CopyOnWriteArrayList<Subscription2>> subscriptionsByType = new ConcurrentHashMap<Class<?>, CopyOnWriteArrayList<Subscription2>>();
    
	
	/**
     * Core Event Dispacher
	 * @param wrapper
	 */
	private void dispatch(EventWrapper wrapper)
	{
		// 向BUS里面的所有订阅者发布消息		
		if(wrapper.eventType==null)
		{
			// A null eventType sends the event to the subscriber list of every registered class.
			Iterator<Map.Entry<Class<?>,CopyOnWriteArrayList<Subscription2>>> it = subscriptionsByType.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry<Class<?>,CopyOnWriteArrayList<Subscription2>> entry = it.next();
				CopyOnWriteArrayList<Subscription2> list = entry.getValue();
				if(list==null)
				{
					return;
				}	
				invokeSubscribers(wrapper,list);
			}
		}
		else // 直接向BUS里面自定义eventType的所有订阅者发布消息
		{
			// Here eventType is matched against the subscriber class the list was registered
			// under, not the event's class.
			CopyOnWriteArrayList<Subscription2> list = subscriptionsByType.get(wrapper.eventType);
			if(list!=null)
				invokeSubscribers(wrapper,list);
		}
	}


	private void invokeSubscribers(EventWrapper wrapper, CopyOnWriteArrayList<Subscription2> list) {
		for(Subscription2 subscription : list)
		{
			// 判断子类对象的class是否是 事件参数的event类 或者  子类 的事件
			if(subscription.subscriberMethod.eventType.isAssignableFrom(wrapper.event.getClass())){
		        try {
		        	subscription.subscriberMethod.method.invoke(subscription.subscriber, wrapper.event);
		        } catch (Exception e) {
		        	// A failing subscriber is logged and the rest of the list still runs.
		        	L.printStackTrace(e);
		        }
			}
		}
	}
    
    /**
     * Register subscriber
     * @param subscriber
     */
    public void register(Object subscriber)
    {
    	// Lists are keyed by subscriber class, so while a class has a non-empty list, registering
    	// another instance of it does nothing.
    	Class clazz = subscriber.getClass();
    	CopyOnWriteArrayList<Subscription2> list = subscriptionsByType.get(clazz);
    	if(list==null||list.isEmpty())
        {
            list = new CopyOnWriteArrayList<Subscription2>();

            // Throws DratetoException when the class has no @Subscribe2 methods, and that exception
            // reaches the caller.
            List<SubscriberMethod> methods = subscriberFinder.findSubscriberMethods(clazz);            
            for(SubscriberMethod method : methods)
            {
            	list.add(new Subscription2(subscriber,method));
            }

            subscriptionsByType.put(clazz, list);
        }
    }
    
    public void postEvent(Object event, Class<?> eventType)
    {
        try
        {
        	// Any exception from dispatching, such as one caused by a null event, is logged and
        	// not rethrown.
        	dispatch(new EventWrapper(event, eventType));
        } 
        catch (Exception e)
        {
        	L.printStackTrace(e);
        }
    }

    public void post(Object event)
    {    	
    	postEvent(event,null);
    }
    
    /**
     * Unregister subscriber
     * @param subscriber
     */
	public void unregister(Object subscriber) {
		CopyOnWriteArrayList<Subscription2> list = subscriptionsByType.get(subscriber.getClass());
        if(list!=null&&!list.isEmpty()&&list.get(0).subscriber==subscriber)
        {
            // The iterator works on a snapshot of the CopyOnWriteArrayList, so removing entries
            // inside the loop does not throw. The SubscriberMethod is the finder's cached one, which
            // the class's next registration takes again, so it is left as it is.
            for(Subscription2 obj : list)
            {
            	obj.subscriber = null;
            	obj.subscriberMethod = null;
            	list.remove(obj);
            }
            list.removeAll(list);

            subscriptionsByType.remove(subscriber.getClass());
        }
	}
}
