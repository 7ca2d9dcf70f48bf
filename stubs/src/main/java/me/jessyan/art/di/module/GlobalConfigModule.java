// Stand-in for the unserved MVPArt library: options a ConfigModule sets (base URL, HTTP hook, error listener, Gson/OkHttp tweaks).
package me.jessyan.art.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

import me.jessyan.art.http.GlobalHttpHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Here GlobalConfigModule only holds the values its Builder was given and returns them as set; in
 * MVPArt it is a Dagger module whose provider methods hand these options to the rest of the app
 * component.
 */
public final class GlobalConfigModule {
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    private final Builder b;

    private GlobalConfigModule(Builder builder) {
        b = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl baseUrl() {
        return b.baseUrl;
    }

    public GlobalHttpHandler globalHttpHandler() {
        return b.handler;
    }

    public ResponseErrorListener responseErrorListener() {
        return b.errorListener;
    }

    public GsonConfiguration gsonConfiguration() {
        return b.gsonConfiguration;
    }

    public OkhttpConfiguration okhttpConfiguration() {
        return b.okhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private GsonConfiguration gsonConfiguration;
        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /** Retrofit base URL; must end with "/". */
        public Builder baseurl(String baseUrl) {
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url == null) {
                throw new IllegalArgumentException("Invalid base url: " + baseUrl);
            }
            this.baseUrl = url;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
