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

    /*
     * fastjson 1.2 builds a Kotlin class with more than one constructor only through its primary-constructor parameters
     * (read with kotlin-reflect), so the app's Kotlin Parcelable models (a no-arg constructor plus a Parcel one) fail with
     * "default constructor not found": let it read Kotlin classes as the Java beans they are (no-arg constructor, setters).
     */
    static {
        try {
            Field error = TypeUtils.class.getDeclaredField("kotlin_metadata_error");
            error.setAccessible(true);
            error.setBoolean(null, true);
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
