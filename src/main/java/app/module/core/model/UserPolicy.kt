package app.module.core.model

/**
 * The user policy that the app hands to its WiFi side once the user allowed its services.
 */
class UserPolicy
