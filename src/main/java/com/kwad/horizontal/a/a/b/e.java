/*
 * Shows a feed item's video duration: c() finds the time TextView, and a(), which must run after
 * it, sets its text to av.b of the value derived from the template in a.i.
 */
package com.kwad.horizontal.a.a.b;

import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.utils.av;

public class e extends com.kwad.horizontal.a.a.a.b
{
    private TextView durationText;
    
    @Override
    public void a(){
        super.a();
        String duration=av.b(com.kwad.sdk.core.response.b.d.d(com.kwad.sdk.core.response.b.c.k(((com.kwad.horizontal.a.a.a.a_2) a).i)));
        durationText.setText(duration);
    }
    
    @Override
    public void c(){
        super.c();
        durationText=(TextView) b(R.id.ksad_horizontal_feed_item_video_time);
    }
}
