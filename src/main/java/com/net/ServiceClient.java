/*
 * Static entry points that start one ServiceTask per request. getBaseUrl is the prefix that
 * ServiceTask adds its service paths to.
 */
package com.net;

import android.content.Context;

public class ServiceClient {
    public static String getBaseUrl(){
        return "http://app.portal.example/Services/";
    }

    /** 
     *  发送请求
     * @param methodType:请求方法类型	
     * @param args:参数
     * @param context:上下文
     * @param callback:回调函数
     */  
    public static void sendRequest(int methodType,String args,Context context,ResultCallback callback){   
    	// The three nulls fill AsyncTask's varargs. doInBackground ignores its parameters and uses
    	// the constructor's fields.
    	new ServiceTask(methodType,args,context,callback).execute(null,null,null);
    } 
    /**
     * Submission overload: the string type picks the request code inside ServiceTask.
     */
    public static void sendRequest(String methodType,String content,Context context,ResultCallback callback){
    	
    	new ServiceTask(methodType,content,context,callback).execute(null,null,null);
    }
}
