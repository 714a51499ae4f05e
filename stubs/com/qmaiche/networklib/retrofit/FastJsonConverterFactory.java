// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib.retrofit;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (ResponseBody value) -> {
            try {
                String json = value.string();
                //org.json.JSONObject 不是javabean，单独处理
                if (type == JSONObject.class) return new JSONObject(json);
                try {
                    return JSON.parseObject(json, type);
                } catch (com.alibaba.fastjson.JSONException e) {
                    //fastjson 无法创建的类型（如带 Parcel 构造的 Kotlin 类）交给 Gson
                    return new Gson().fromJson(json, type);
                }
            } catch (JSONException | JsonParseException e) {
                throw new IOException(e);
            } finally {
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Object value) -> RequestBody.create(MEDIA_TYPE, value instanceof JSONObject
                ? value.toString().getBytes(StandardCharsets.UTF_8) : JSON.toJSONBytes(value));
    }
}
