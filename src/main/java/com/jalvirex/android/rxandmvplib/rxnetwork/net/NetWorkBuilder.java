/*
 * Turns calls on an annotated service interface into network requests through a dynamic proxy.
 * Each call reads the method's SERVICE annotation to build a RequestBean (plain HTTP or socket),
 * then folds the annotated arguments into that bean's parameters and headers. It also unwraps the
 * element type of the method's Flowable (or rx.Single) return type. Both go into a MethodHandler,
 * which picks one of three INetWorkFactory request methods by that type. The base URL and factory
 * are set through chained setters and read again on every call, and a fresh bean and handler are
 * built for each call.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.net;

import android.text.TextUtils;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.Utils;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.BaseNetWorkFactory;
import com.jalvirex.android.rxandmvplib.rxnetwork.INetWorkFactory;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Header;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.HeaderMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.MapHeader;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.MapParam;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求对象
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class NetWorkBuilder {
    // URL name for any method whose SERVICE annotation leaves urlname empty; it is read each time
    // a bean is built, so a change after create affects later calls.
    private String BaseUrl;
    // Serves as the monitor that loadMethodHandler locks on while it parses a call.
    private final Map<Method, MethodHandler> methodHandlerCache = new LinkedHashMap<>();
    // Stays null until setNetFactory is called or the first MethodHandler.invoke assigns a
    // BaseNetWorkFactory.
    private INetWorkFactory iNetWorkFactory;

    /**
     * 配置接口基类
     *
     * @param UrlName 基类url
     * @return 网络请求对象
     */
    public NetWorkBuilder setUrlName(String UrlName) {
        // Returns this so setters chain, e.g. new
        // NetWorkBuilder().setUrlName(u).setNetFactory(f).create(Api.class).
        BaseUrl = UrlName;
        return this;
    }

    /**
     * 自定义实现网络请求工厂类
     *
     * @param iNetWorkFactory 网络请求的抽象类工厂
     * @return 网络请求对象
     */
    public NetWorkBuilder setNetFactory(INetWorkFactory iNetWorkFactory) {
        // May be replaced at any time; each invoke reads this field and fills in
        // BaseNetWorkFactory only while it is null.
        this.iNetWorkFactory = iNetWorkFactory;
        return this;
    }

    public NetWorkBuilder() {
    }

    /**
     * 创建代理
     *
     * @param service 泛型参数
     * @param <T>     泛型参数
     * @return 代理类
     */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Checked once per create call, not on each proxied method call.
        Utils.validateServiceInterface(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods declared by Object such as toString or hashCode run on the
                        // handler object itself and never become requests; every other method is
                        // parsed into a new MethodHandler whose Flowable is returned to the
                        // caller.
                        return method.getDeclaringClass() == Object.class ? method.invoke(this, args)
                                : loadMethodHandler(method, args).invoke();
                    }
                });
    }

    /**
     * 解析请求
     *
     * @param method 请求方法
     * @param args   请求参数
     * @return 可执行的请求
     */
    MethodHandler loadMethodHandler(Method method, Object[] args) {
        // Holding this lock means concurrent calls through any proxy from this builder are parsed
        // one at a time.
        synchronized (methodHandlerCache) {
            // The return type is checked before the arguments are read, so a badly declared method
            // throws before any request bean exists.
            final Type returnType = getReturnType(method);
            // Nothing is reused between calls, because the argument values differ on each call.
            final MethodHandler handler = new MethodHandler(returnType, getRequestBean(method, args));
            return handler;
        }
    }

    /**
     * 生成请求实体类
     *
     * @param method 请求方法
     * @param args   请求参数
     * @return 请求实体类
     */
    private RequestBean getRequestBean(Method method, Object[] args) {
        RequestBean bean = null;
        // Order matters: this creates the bean and its param map, which parseParameters then adds
        // to through bean.getParam().
        bean = parseMethodAnnotations(method);
        bean = parseParameters(method, args, bean);
        Log.d("@@@@@方法解析完毕");
        return bean;
    }

    /**
     * 解析参数，请求头，参数列表
     *
     * @param method 方法
     * @param args   参数
     * @param bean   请求实体类
     * @return
     */
    private RequestBean parseParameters(Method method, Object[] args, RequestBean bean) {
        String value;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();

        // Generic types are needed so the Map checks below can see key and value type arguments.
        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
        // One annotation array per declared parameter, so count matches parameterTypes and args.
        final int count = parameterAnnotationsArray.length;
        for (int i = 0; i < count; i++) {
            Type parameterType = parameterTypes[i];
            // For example, a parameter declared as List<T> or Map<String, ?> throws here.
            if (Utils.hasUnresolvableType(parameterType)) {
                throw parameterError(method, i,
                        "Parameter type must not include a type variable or wildcard: %s", parameterType);
            }

            Annotation[] parameterAnnotations = parameterAnnotationsArray[i];
            // A parameter with several annotations is handled once per annotation, so one argument
            // can feed both params and headers.
            if (parameterAnnotations != null) {
                for (Annotation parameterAnnotation : parameterAnnotations) {
                    // Single key/value parameter, e.g. @Param("page") with argument 2 yields
                    // page=2.
                    if (parameterAnnotation instanceof Param) {
                        boolean encode = ((Param) parameterAnnotation).encoded();
                        String name = ((Param) parameterAnnotation).value();
                        // String.valueOf turns a null argument into the text "null", which is then
                        // sent as the value.
                        value = String.valueOf(args[i]);
                        if (encode) {
                            try {
                                // With encoded set, the value is URL-encoded as UTF-8, e.g. "a
                                // b&c" becomes "a+b%26c"; UTF-8 is a charset every Java platform
                                // must support.
                                value = URLEncoder.encode(value, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }
                        value = value == null ? "" : value;
                        // A later argument with the same name overwrites an earlier one, since
                        // HashMap.put replaces the value.
                        params.put(name, value);
                    } else if (parameterAnnotation instanceof Header) {
                        boolean encode = ((Header) parameterAnnotation).encoded();
                        String name = ((Header) parameterAnnotation).value();
                        value = String.valueOf(args[i]);
                        if (value == null) {
                            // A break here leaves the annotation loop for this parameter, so any
                            // further annotations on it are skipped.
                            break;
                        }
                        if (encode) {
                            try {
                                value = URLEncoder.encode(value, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }
                        value = value == null ? "" : value;
                        header.put(name, value);
                    } else if (parameterAnnotation instanceof MapParam) {
                        boolean encode = ((MapParam) parameterAnnotation).encoded();
                        // Unlike Param, a null argument stays null here and adds nothing.
                        value = args[i] == null ? null : String.valueOf(args[i]);
                        if (value == null) {
                            break;
                        } else {
                            // A string such as "a=1&b=2" yields the two parameters a=1 and b=2.
                            String[] mapparams = value.split("&");
                            for (String mapparam1 : mapparams) {
                                String[] mapparam = mapparam1.split("=");
                                // Every pair must split into exactly two parts: "a", "a=" (split
                                // drops the trailing empty part) and "a=1=2" all throw, and so
                                // does an empty string.
                                if (mapparam.length != 2 || mapparam[1] == null) {
                                    throw parameterError(method, i,
                                            "多个参数拼接错误",
                                            parameterType);
                                }
                                // Only the value side is encoded; the key goes in as written.
                                if (encode) {
                                    try {
                                        mapparam[1] = URLEncoder.encode(mapparam[1], "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                                mapparam[1] = mapparam[1] == null ? "" : mapparam[1];
                                params.put(mapparam[0], mapparam[1]);
                            }
                        }
                    } else if (parameterAnnotation instanceof ParamMap) {
                        // The declared type is checked on every call, since nothing parsed is kept
                        // between calls.
                        Class<?> rawParameterType = Types.getRawType(parameterType);
                        if (!Map.class.isAssignableFrom(rawParameterType)) {
                            throw parameterError(method, i, "@ParamMap parameter type must be Map.");
                        }
                        // Views the declared type as a Map so its key and value type arguments can
                        // be checked; a raw Map fails the next test.
                        Type mapType = Types.getSupertype(parameterType, rawParameterType, Map.class);
                        if (!(mapType instanceof ParameterizedType)) {
                            throw parameterError(method, i, "Map must include generic types (e.g., Map<String, String>)");
                        }
                        ParameterizedType parameterizedType = (ParameterizedType) mapType;
                        Type keyType = Utils.getParameterUpperBound(0, parameterizedType);
                        if (String.class != keyType) {
                            throw parameterError(method, i, "@ParamMap keys must be of type String: " + keyType);
                        }
                        Type valueType = Utils.getParameterUpperBound(1, parameterizedType);
                        if (String.class != valueType) {
                            throw parameterError(method, i, "@ParamMap value must be of type String: " + valueType);
                        }
                        @SuppressWarnings("unchecked") // We only checked the type above.
                                Map<String, String> value1 = (Map<String, String>) args[i];
                        // A null map adds nothing, and continue moves on to the parameter's next
                        // annotation.
                        if (value1 == null) {
                            continue;
                        }
                        // Null keys throw, entries with null values are dropped, and values are
                        // put without any URL encoding.
                        for (Map.Entry<String, String> entry : value1.entrySet()) {
                            String entryKey = entry.getKey();
                            if (entryKey == null) {
                                throw new IllegalArgumentException("Query map contained null key.");
                            }
                            String entryValue = entry.getValue();
                            if (entryValue == null) {
                                continue;
                            }
                            params.put(entryKey, entryValue);
                        }
                    } else if (parameterAnnotation instanceof HeaderMap) {
                        // Same checks and rules as ParamMap, but entries go into the header map.
                        Class<?> rawParameterType = Types.getRawType(parameterType);
                        if (!Map.class.isAssignableFrom(rawParameterType)) {
                            throw parameterError(method, i, "@HeaderMap parameter type must be Map.");
                        }
                        Type mapType = Types.getSupertype(parameterType, rawParameterType, Map.class);
                        if (!(mapType instanceof ParameterizedType)) {
                            throw parameterError(method, i, "Map must include generic types (e.g., Map<String, String>)");
                        }
                        ParameterizedType parameterizedType = (ParameterizedType) mapType;
                        Type keyType = Utils.getParameterUpperBound(0, parameterizedType);
                        if (String.class != keyType) {
                            throw parameterError(method, i, "@HeaderMap keys must be of type String: " + keyType);
                        }
                        Type valueType = Utils.getParameterUpperBound(1, parameterizedType);
                        if (String.class != valueType) {
                            throw parameterError(method, i, "@HeaderMap value must be of type String: " + valueType);
                        }
                        @SuppressWarnings("unchecked") // We only checked the type above.
                                Map<String, String> value1 = (Map<String, String>) args[i];
                        if (value1 == null) {
                            continue;
                        }
                        for (Map.Entry<String, String> entry : value1.entrySet()) {
                            String entryKey = entry.getKey();
                            if (entryKey == null) {
                                throw new IllegalArgumentException("Query map contained null key.");
                            }
                            String entryValue = entry.getValue();
                            if (entryValue == null) {
                                continue;
                            }
                            header.put(entryKey, entryValue);
                        }
                    } else if (parameterAnnotation instanceof MapHeader) {
                        // Same "k=v&k=v" format as MapParam but into headers; a null argument
                        // becomes "null", which has no '=' and so throws the splice error.
                        boolean encode = ((MapHeader) parameterAnnotation).encoded();
                        value = String.valueOf(args[i]);
                        if (value == null) {
                            break;
                        } else {
                            String[] mapheaders = value.split("&");
                            for (String mapheader1 : mapheaders) {
                                String[] mapheader = mapheader1.split("=");
                                if (mapheader.length != 2 || mapheader[1] == null) {
                                    throw parameterError(method, i,
                                            "多参数请求头拼接错误",
                                            parameterType);
                                }
                                if (encode) {
                                    try {
                                        mapheader[1] = URLEncoder.encode(mapheader[1], "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                                mapheader[1] = mapheader[1] == null ? "" : mapheader[1];
                                header.put(mapheader[0], mapheader[1]);
                            }
                        }
                    }
                }
            }
        }
        // Argument values are merged over the bean's existing params, so an argument named
        // bizcode, funcNo or funcno replaces the annotation's value.
        if (params != null && params.size() > 0) {
            bean.getParam().putAll(params);
        }
        // setHeader is called only when at least one header was collected.
        if (header != null && header.size() > 0) {
            bean.setHeader(header);
        }
        return bean;
    }

    /**
     * 解析方法，获取请求url
     * 参数列表
     * 回调条件
     * 超时时间
     * 网络连接类型
     *
     * @param method 方法
     * @return
     */
    private RequestBean parseMethodAnnotations(Method method) {
        // Defaults apply when the method has no SERVICE annotation: HTTP type, no caching, and a
        // timeout of 10 * 1000 = 10000 that only socket beans receive.
        String name = "";
        String funcNo = "";
        String funcno = "";
        String bizcode = "";
        boolean shouldCache = false;
        boolean ignoreRepeatReq = false;
        long cacheTimeout = 0;
        long timeout = 10 * 1000;
        SERVICE.NETTYPE type = SERVICE.NETTYPE.HTTP;
        QuotationPacketType packetType = null;

        final Annotation[] methodAnnotations = method.getAnnotations();
        // Without a SERVICE annotation the defaults above stand and the URL falls back to BaseUrl.
        for (final Annotation methodAnnotation : methodAnnotations) {
            if (methodAnnotation instanceof SERVICE) {
                name = ((SERVICE) methodAnnotation).urlname();
                type = ((SERVICE) methodAnnotation).type();
                packetType = ((SERVICE) methodAnnotation).packetType();
                funcNo = ((SERVICE) methodAnnotation).funcNo();
                funcno = ((SERVICE) methodAnnotation).funcno();
                bizcode = ((SERVICE) methodAnnotation).bizcode();
                shouldCache = ((SERVICE) methodAnnotation).shouldCache();
                ignoreRepeatReq = ((SERVICE) methodAnnotation).ignoreRepeatReq();
                cacheTimeout = ((SERVICE) methodAnnotation).cacheTimeout();
                timeout = ((SERVICE) methodAnnotation).timeout();
            }
        }
        HashMap<String, String> params = new HashMap<>();
        // Empty annotation strings are skipped, so only codes that are set become parameters;
        // funcNo and funcno are kept as two separate keys.
        if (!TextUtils.isEmpty(bizcode)) {
            params.put("bizcode", bizcode);
        }
        if (!TextUtils.isEmpty(funcNo)) {
            params.put("funcNo", funcNo);
        }
        if (!TextUtils.isEmpty(funcno)) {
            params.put("funcno", funcno);
        }
        RequestBean bean = null;
        // Only SOCKET gets a SocketRequestBean marked with ProtocolType.SOCKET; every other
        // NETTYPE gets a plain RequestBean.
        if (type == SERVICE.NETTYPE.SOCKET) {
            bean = new SocketRequestBean();
            bean.setProtocolType(ProtocolType.SOCKET);
        } else {
            bean = new RequestBean();
        }
        bean.setParam(params);
        bean.setShouldCache(shouldCache);
        bean.setCacheTimeout(cacheTimeout);
        bean.setIgnoreNetRepeatReq(ignoreRepeatReq);
        if (bean instanceof SocketRequestBean) {
            SocketRequestBean socketRequestBean = (SocketRequestBean) bean;
            // The long timeout is narrowed to int, so a value above Integer.MAX_VALUE wraps
            // around.
            socketRequestBean.setTimeOut((int) timeout);
            socketRequestBean.setQuotationPacketType(packetType);
        }
        // A non-empty urlname on the annotation takes precedence over the builder's BaseUrl.
        if (!TextUtils.isEmpty(name)) {
            bean.setUrlName(name);
        } else {
            bean.setUrlName(BaseUrl);
        }
        return bean;
    }

    /**
     * 方法回调解析
     *
     * @param method 方法
     * @return 参数化类型：JSONObject ,Class<T>,rxjava
     */
    private Type getReturnType(Method method) {
        // Stays null unless the raw return type is Flowable or rx.Single.
        Type adapterType = null;
        Type returnType = method.getGenericReturnType();
        if (Utils.hasUnresolvableType(returnType)) {
            throw methodError(method,
                    "Method return type must not include a type variable or wildcard: %s", returnType);
        }
        if (returnType == void.class) {
            throw methodError(method, "Service methods cannot return void.");
        }
        Class<?> rawRespObjectType = Types.getRawType(returnType);
        // rx.Single is matched by its class name, so that library need not be present for this
        // check to run.
        boolean isSingle = "rx.Single".equals(rawRespObjectType.getCanonicalName());
        // For any other return type the method returns null, and MethodHandler then passes a null
        // class to iNetWorkFactory.request.
        if (rawRespObjectType == Flowable.class || isSingle) {
            if (!(returnType instanceof ParameterizedType)) {
                String name = isSingle ? "Single" : "Observable";
                throw new IllegalStateException(name + " return type must be parameterized"
                        + " as " + name + "<Foo> or " + name + "<? extends Foo>");
            }
            // Keeps only the element type, e.g. Flowable<BaseResultBean<User>> yields
            // BaseResultBean<User> and Flowable<JSONObject> yields JSONObject.
            returnType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            adapterType = returnType;
        }
        return adapterType;//此处方法在调用的时候只需要一个实参类型
    }

    private <T> Class<?> structureReturnType(Class<T> tclass) {
        // Because of type erasure the returned class is the same BaseResultBean class for every T.
        BaseResultBean<T> baseResultBean = new BaseResultBean<T>();
        return baseResultBean.getClass();
    }

    private <T> BaseResultBean<T> structureBaseResult(Class<T> tclass) {
        // Returns a new, empty BaseResultBean each time.
        BaseResultBean<T> baseResultBean = new BaseResultBean<T>();
        return baseResultBean;
    }

    /**
     * Builds the exception for an invalid service method.
     *
     * @param method 方法
     * @return RuntimeException
     */
    private RuntimeException methodError(Method method, String message, Object... args) {
        // Delegates with no cause attached.
        return methodError(null, method, message, args);
    }

    /**
     * Builds the exception for an invalid service method parameter.
     *
     * @param method 方法
     * @param index  index
     * @return RuntimeException
     */
    private RuntimeException parameterError(Method method, int index, String message, Object... args) {
        // The index is zero-based but the message is one-based, e.g. index 0 appends "(parameter
        // #1)".
        return methodError(method, message + " (parameter #" + (index + 1) + ")", args);
    }

    static RuntimeException methodError(Throwable cause, Method method, String message,
                                        Object... args) {
        // The message is a format string whose %s placeholders are filled from args before the
        // method location is appended.
        message = String.format(message, args);
        // The result reads like "...\n    for method Api.login", naming the interface's simple
        // name and the method.
        return new IllegalArgumentException(message
                + "\n    for method "
                + method.getDeclaringClass().getSimpleName()
                + "."
                + method.getName(), cause);
    }

    /**
     * 执行对象
     */
    public class MethodHandler {
        /**
         * Element type from getReturnType; it may be JSONObject, a parameterized type, a plain
         * class or null.
         */
        private Type type;
        /**
         * Built fresh for this call, holding its URL, params, headers and cache settings.
         */
        private RequestBean bean;

        MethodHandler(Type type, RequestBean bean) {
            super();
            this.type = type;
            this.bean = bean;
        }

        /**
         * Selects which factory method runs by the shape of type, and returns that method's
         * Flowable.
         */
        public Flowable<?> invoke() {
            if (iNetWorkFactory == null) {
                // This writes the outer builder's field, so later handlers reuse the same default
                // factory.
                iNetWorkFactory = new BaseNetWorkFactory();
            }
            // Only an exact JSONObject type takes the raw-JSON route.
            if (type == JSONObject.class) {
                return iNetWorkFactory.requestJsonObject(bean);
            } else if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedclasstype = (ParameterizedType) type;
                // For BaseResultBean<User> this passes User.class; a nested generic such as
                // List<User> fails the cast with ClassCastException.
                final Type classtype = parameterizedclasstype.getActualTypeArguments()[0];
                return iNetWorkFactory.requestBaseResult(bean, (Class<?>) classtype);
            } else {
                // A plain class such as User is passed as is; when the return type was neither
                // Flowable nor Single, type is null and null is passed.
                return iNetWorkFactory.request(bean, (Class<?>) type);
            }
        }
    }
}
