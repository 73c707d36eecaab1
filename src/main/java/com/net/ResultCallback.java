package com.net;

//回调接口定义  
public interface ResultCallback {  
   //定义回调接口方法  
   public void onResult(Object result, String error);  
}
