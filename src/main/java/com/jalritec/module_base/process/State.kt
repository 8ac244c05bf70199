/*
 * Values ProcessObservable posts as the process enters foreground or background.
 */
package com.jalritec.module_base.process

enum class State {
    FOREGROUND, BACKGROUND
}
