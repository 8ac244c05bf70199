package com.torsavio.library.function.main

/**
 * One link of the home page's next-step chain: the function [id] is offered while [applies]
 * holds, else the decision passes to [next].
 */
class Step(val id: Int, private val next: Step?, private val applies: () -> Boolean) {
    fun nextId(): Int = if (applies() || next == null) id else next.nextId()
}
