/*
 * Lets Retrofit send and receive protobuf messages for any concrete class implementing
 * MessageLite. Requests are serialized with toByteArray as application/x-protobuf, and responses
 * are parsed by calling the class's static parseFrom(InputStream) through reflection. Returning
 * null from either factory method makes Retrofit try its next converter factory, which happens for
 * generic types, non-protobuf classes and a non-static parseFrom.
 */
package com.garmin.android.apps.vivokid.network.request;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Protobuf converter for use by retrofit2
 */
public class ProtoConverterFactory extends Converter.Factory {

    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Parameterized or wildcard types are not Class instances, so a List of messages, for
        // example, is left to other factories.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        return new ProtobufRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            return null;
        }
        Method parseFromMethod;
        try {
            // getDeclaredMethod only sees methods declared on c itself, not inherited ones;
            // looking it up once here keeps reflection lookups out of convert.
            parseFromMethod = c.getDeclaredMethod("parseFrom", InputStream.class);
        } catch (NoSuchMethodException e) {
            // A MessageLite class without parseFrom fails when Retrofit builds the converter, not
            // on each response.
            throw new IllegalArgumentException(
                "Found a protobuf message but "
                        + c.getName()
                        + " had no parseFrom() method");
        }
        if((parseFromMethod.getModifiers() & Modifier.STATIC) != 0) {
            return new ProtobufResponseBodyConverter<MessageLite>(parseFromMethod);
        }
        else {
            return null;
        }
    }

    public static class ProtobufResponseBodyConverter<T extends MessageLite>
            implements Converter<ResponseBody, T> {

        public final Method mParseFromMethod;

        public ProtobufResponseBodyConverter(Method parseFromMethod) {
            mParseFromMethod = parseFromMethod;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // The receiver is null because parseFrom is static; the unchecked cast relies on
                // parseFrom returning the requested type.
                return (T) mParseFromMethod.invoke(null, value.byteStream());
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            } catch (InvocationTargetException e) {
                // The parser's own exception is unwrapped so callers see the real parse error as
                // the cause rather than the reflection wrapper.
                throw new IOException(e.getCause());
            } finally {
                // The body is closed whether parsing succeeds or throws.
                value.close();
            }
        }
    }

    public static class ProtobufRequestBodyConverter<T extends MessageLite>
            implements Converter<T, RequestBody> {
        public static final MediaType MEDIA_TYPE = MediaType
                .parse("application/x-protobuf");

        /**
         * Private, so instances come only from requestBodyConverter; the converter keeps no state.
         */
        private ProtobufRequestBodyConverter() {}

        @Override
        public RequestBody convert(T value) throws IOException {
            byte[] valueBytes = value.toByteArray();
            return RequestBody.create(MEDIA_TYPE, valueBytes);
        }
    }
}
