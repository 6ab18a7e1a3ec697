/*
 * Turns JSON, given as text or as org.json objects, into Java objects of a caller-given Type
 * through Gson. Plain parsing reuses the one static Gson, reached through getInstance().getGson()
 * or fromJsonObject. The adapter overloads instead bind the caller's adapter or factory to a Gson
 * used for a single parse.
 */
package com.jalvirex.android.aqf.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Eager singleton holding one shared Gson for plain parsing; the adapter-based methods build
 * from a fresh GsonBuilder on each call.
 */
public class GsonHelper {
    /**
     * Static fields initialize in textual order, so this constructor runs while gsonBasicStockBean
     * is still null; it builds a Gson that the next initializer then replaces.
     */
    private static GsonHelper gsonHelper = new GsonHelper();
    private static Gson gsonBasicStockBean =new Gson();
    
    private GsonHelper() {
        if(gsonBasicStockBean == null){
            gsonBasicStockBean =new Gson();
        }
    }

    public static GsonHelper getInstance(){
        return gsonHelper;
    }

   
    /**
     * Returns the shared instance itself, so every caller parses with the same default
     * configuration.
     */
    public Gson getGson(){
        if(gsonBasicStockBean == null){
            gsonBasicStockBean =new Gson();
        }
        return gsonBasicStockBean;
    }

    private Object fromJsonToList(String json, Type type){
        return gsonBasicStockBean.fromJson(json, type);
    }

    /**
     * The org.json value is re-serialized with toString and parsed again, so the result is built
     * fresh from text.
     */
    private Object fromJsonToList(JSONObject json, Type type){
        return gsonBasicStockBean.fromJson(json.toString(), type);
    }
    
    private Object fromJsonToList(JSONArray json, Type type){
        return gsonBasicStockBean.fromJson(json.toString(), type);
    }

    public Object fromJsonObject(JSONObject jsonObject,Type type){
        return  fromJsonToList(jsonObject,type);
    }

    public Object fromJsonObjectByAdapter(JSONObject jsonObject, TypeAdapterFactory typeAdapterFactory,Type type){
        // Each call registers onto a fresh builder and creates a new Gson for that one parse.
        return new GsonBuilder().registerTypeAdapterFactory(typeAdapterFactory).create().fromJson(jsonObject.toString(),type);
    }
    /**
     * The adapter is registered for exactly the target type, so it decodes the top-level value.
     */
    public Object fromJsonObjectByAdapter(JSONObject jsonObject, TypeAdapter typeAdapter,Type type){
        return new GsonBuilder().registerTypeAdapter(type,typeAdapter).create().fromJson(jsonObject.toString(),type);
    }
}
