/*
 * Adds nothing to NewRecommandActivity; its constructor only calls the parent's.
 */
package com.fendelia.server.ctslink.module.complete;

public final class SnakeActivity extends NewRecommandActivity {
    public SnakeActivity() {
        super();
    }
}
