package app.di2

/**
 * The app component's single token store that the main API Retrofit is built with
 * (AppModule.provideApiRetrofit takes it; the requests carry the token through AuthHeaderInterceptor).
 */
class SyncStore
