// Stand-in for the in-house network library com.qmaiche.networklib (not served by any registry): only the members this app calls.
package com.qmaiche.networklib.retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    //fastjson 1.2.83 构造 Kotlin 类时改用参数最多的构造方法（App 的 Kotlin 模型另有 Parcel 构造方法，因而解析失败）；
    //这里按没有 Kotlin 支持的 fastjson 处理：无参构造 + setter
    static {
        try {
            Field metadata = TypeUtils.class.getDeclaredField("kotlin_metadata");
            Field error = TypeUtils.class.getDeclaredField("kotlin_metadata_error");
            metadata.setAccessible(true);
            error.setAccessible(true);
            metadata.set(null, null);
            error.set(null, true);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (ResponseBody value) -> {
            try {
                String json = value.string();
                //org.json.JSONObject 不是javabean，单独处理
                return type == JSONObject.class ? new JSONObject(json) : JSON.parseObject(json, type);
            } catch (JSONException e) {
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
