package api

// The Retrofit service interface; its requests come as the app needs them.
interface ApiService
