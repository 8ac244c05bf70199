/*
 * Fills a feed item's author avatar, author name, like count and watch count from the AdTemplate
 * in a.i. c() looks up the four views, so it must run before a(), which writes to them, loads the
 * avatar and registers photoListener on a.a.b. c_() removes that same listener under the same null
 * checks. Each time the listener fires, updateLikeCount recomputes the count using the photoId
 * that a() cached.
 */
package com.kwad.horizontal.a.a.b;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.glide.c_2;
import com.kwad.sdk.glide.f_2;
import com.kwad.sdk.glide.load.resource.bitmap.p;
import com.kwad.sdk.utils.as;

/**
 * 作者头像，名称，点赞量，播放量
 */
public class b extends com.kwad.horizontal.a.a.a.b {
    private TextView authorName;
    private ImageView authorIcon;
    private TextView likeCount;
    private TextView watchTime;
    private long photoId;

    @Override
    public void a() {
        super.a();
        AdTemplate adTemplate = ((com.kwad.horizontal.a.a.a.a_2) a).i;
        photoId = com.kwad.sdk.core.response.b.c.D(adTemplate);
        if (a != null
                && ((com.kwad.horizontal.a.a.a.a_2) a).a != null
                && ((com.kwad.horizontal.a.a.a.a_2) a).a.b != null) {
            ((com.kwad.horizontal.a.a.a.a_2) a).a.b.a(photoListener);
        }
        // The avatar request runs on the context a.d and draws into authorIcon. The default author
        // icon drawable goes to both a(...) and c(...), and a transform built from 1.0F and
        // #eaeaea is applied.
        com.kwad.sdk.glide.request.a_2 request = c_2.a(((com.kwad.horizontal.a.a.a.a_2) a).d)
                .a(com.kwad.sdk.core.response.b.c.t(adTemplate));
        ((f_2) ((f_2) ((f_2) request.a(p().getResources().getDrawable(R.drawable.ksad_photo_default_author_icon)))
                .c(p().getResources().getDrawable(R.drawable.ksad_photo_default_author_icon)))
                .a(new p(1.0F, Color.parseColor("#eaeaea")))).a(authorIcon);
        String author_name=com.kwad.sdk.core.response.b.c.y(adTemplate);
        // The default username replaces the name only when as.a accepts it and c.c holds for the
        // template.
        if (as.a(author_name) && com.kwad.sdk.core.response.b.c.c(adTemplate)) {
            author_name=  p().getString(R.string.ksad_ad_default_username_normal);
        }
        authorName.setText(author_name);
        // The count formatted by as.b is followed by 次.
        watchTime.setText(as.b(com.kwad.sdk.core.response.b.d.o(adTemplate.photoInfo)) + "次");
        updateLikeCount();
    }

    @Override
    public void c() {
        super.c();
        authorIcon = (ImageView) b(R.id.ksad_horizontal_feed_item_video_author_icon);
        authorName = (TextView) b(R.id.ksad_horizontal_feed_item_video_author_name);
        likeCount = (TextView) b(R.id.ksad_horizontal_feed_item_video_like_count);
        watchTime = (TextView) b(R.id.ksad_horizontal_feed_item_video_watch_time);
    }

    @Override
    public void c_() {
        super.c_();
        if (a != null
                && ((com.kwad.horizontal.a.a.a.a_2) a).a != null
                && ((com.kwad.horizontal.a.a.a.a_2) a).a.b != null) {
            ((com.kwad.horizontal.a.a.a.a_2) a).a.b.b(photoListener);
        }
    }

    /**
     * Created once per instance, so the object passed to b(...) in c_() is the same one registered
     * in a(), which removal needs.
     */
    private com.kwad.sdk.core.i.d photoListener = new com.kwad.sdk.core.i.d() {
      @Override
      public void d_(){
        updateLikeCount();
      }
    };

    private void updateLikeCount() {
        // Reads the count from a.i on each call. When b.b.c(photoId) is true, one is added and the
        // view is selected, so 41 is shown as 42, selected.
        long likeNum = com.kwad.sdk.core.response.b.d.n(((AdTemplate) ((com.kwad.horizontal.a.a.a.a_2) a).i).photoInfo);
        boolean audioLiked = com.kwad.horizontal.b.b.c(photoId);
        if (audioLiked){
            likeNum++;
        }
        likeCount.setText(as.b(likeNum));
        likeCount.setSelected(audioLiked);
    }
}
