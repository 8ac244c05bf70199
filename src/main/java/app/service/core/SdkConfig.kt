package app.service.core

/**
 * Settings that the app may hand to the service SDK at start (none are set by this app).
 */
class SdkConfig
