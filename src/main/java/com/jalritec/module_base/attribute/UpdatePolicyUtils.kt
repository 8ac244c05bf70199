package com.jalritec.module_base.attribute

import android.content.Context
import app.policy.prefs.PolicyManager

/**
 * Asks for the policy again with these request headers (the attribution of this install), so
 * that the server can answer with the policy of its group.
 */
fun updatePolicy(context: Context, headers: Map<String, String>) {
    PolicyManager.getInstance().setHeaders(headers)
}

/**
 * A policy's update stamp holds its group in the high 32 bits and its version in the low ones.
 */
fun Long.policyVersion(): Long = this and 0xffffffffL

fun Long.policyGroup(): Long = this ushr 32
