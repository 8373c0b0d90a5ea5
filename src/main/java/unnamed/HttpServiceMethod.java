/*
 * Base for service methods that keep the builder, an OkHttp Call.Factory and a converter factory.
 * Each subclass implements invoke to produce a call's result from an Invocation and its arguments.
 */
package unnamed;

import okhttp3.Call;

public abstract class HttpServiceMethod extends ServiceMethod {
    public final RetrofitBuilder retrofit;
    public final Call.Factory callFactory;
    public final ConverterFactory callAdapter;
    
    public HttpServiceMethod(RetrofitBuilder retrofitBuilder, Call.Factory factory, ConverterFactory converterFactory) {
        super();
        this.retrofit = retrofitBuilder;
        this.callFactory = factory;
        this.callAdapter = converterFactory;
    }

    public abstract Object invoke(Invocation invocation, Object[] objArr);
}
