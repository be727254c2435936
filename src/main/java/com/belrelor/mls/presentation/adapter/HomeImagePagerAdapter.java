/*
 * Feeds a ViewPager with recommended-story pages that repeat the story list five times, so pager
 * position p shows story p modulo the list size. instantiateItem inflates a page, loads its
 * background through Glide or falls back to a bundled default image, fills in the text, and wires
 * a click that opens a detail screen through openRecommendStory. Each instantiation overwrites the
 * shared itemHolder field, and setPaging later plays staggered slide animations on whichever
 * holder it last received. Crittercism breadcrumbs mark each step along the way.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.crittercism.app.Crittercism;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.HomeRecommendStory;
import com.belrelor.mls.presentation.activity.StoryPublicDetailActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicDetailActivity;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.MainRecommandDefaultImage;
import com.belrelor.mls.util.MyGlideModule;

import java.util.ArrayList;
import java.util.List;

public class HomeImagePagerAdapter extends PagerAdapter {

    /**
     * Used for inflating pages, loading animations, Glide requests and starting activities; when
     * it is null, instantiateItem builds no page content.
     */
    private Activity activity;

    /**
     * Backing list, read live by getCount, instantiateItem and the click handler, so a list
     * swapped in through setItems affects every later call. openRecommendStory casts it to
     * ArrayList, so it must be one.
     */
    private List<HomeRecommendStory> items;

    public List<HomeRecommendStory> getItems() {
        return items;
    }

    /**
     * Swaps only the reference and does not call notifyDataSetChanged itself.
     */
    public void setItems(List<HomeRecommendStory> items) {
        this.items = items;
    }

    /**
     * Shared by all pages and overwritten by every instantiateItem call, so it holds the holder of
     * the page instantiated last, which is not necessarily the page on screen.
     */
    ItemHolder itemHolder;

    /**
     * Six slide animations filled by the constructor. Indices 0 to 2 serve a forward page change
     * and 3 to 5 a backward one, in the order background, description, author row.
     */
    private Animation[] animPager =  new Animation[6];



    // 클릭 이벤트를 전달하기 위한 콜백 인터페이스.
    public interface ContentClickListener {
        public abstract void onProfileClick(int position);
        public abstract void onTextClick(int position);
    }

    @Override
    public int getCount() {
        // Repeats the list five times to give room for swiping. For example, 3 stories give 15
        // pages, and instantiateItem maps each page back to a real story.
        return items == null ? 0 : items.size() * 5;
    }

    /**
     * Loads each slot as its own Animation instance even where two slots share a resource (1 and 2
     * use translate_left2, 4 and 5 use translate_right2), so the description and author row never
     * share one object. All six get an accelerate interpolator.
     */
    public HomeImagePagerAdapter(Activity activity) {
        this.activity = activity;

        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter init");
        for (int index = 0 ; index < 6 ; index++){

            if(index == 0 )  {
                animPager[index] = AnimationUtils.loadAnimation(this.activity, R.anim.translate_left1);
            } else if(index == 1 || index ==2) {
                animPager[index] = AnimationUtils.loadAnimation(this.activity, R.anim.translate_left2);
            } else if(index == 3  ) {
                animPager[index] = AnimationUtils.loadAnimation(this.activity, R.anim.translate_right1);
            } else {
                animPager[index] = AnimationUtils.loadAnimation(this.activity, R.anim.translate_right2);
            }
            animPager[index].setInterpolator(this.activity, android.R.anim.accelerate_interpolator);
        }
        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter init end");
    }





    /**
     * Builds one page for the given pager position and returns the page view itself as the key
     * object.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter instantiateItem start");
        if(this.activity != null) {
            Crittercism.leaveBreadcrumb("HomeImagePagerAdapter init 1");
            view = LayoutInflater.from(this.activity).inflate(R.layout.home_item_pager, container, false);

            Crittercism.leaveBreadcrumb("HomeImagePagerAdapter init 2");

            view.setTag(new ItemHolder(view));

            Crittercism.leaveBreadcrumb("HomeImagePagerAdapter init init 3");
            // Publishes this page's holder to the shared field that setPaging animates.
            itemHolder = (ItemHolder) view.getTag();

            Crittercism.leaveBreadcrumb("HomeImagePagerAdapter init init 4");

            // Maps the pager position onto the real list. For example, with 4 stories position 9
            // gives 9 % 4 = 1. getCount is 0 for an empty list, so this line only runs when there
            // is at least one story.
            final int virtualPosition = position % items.size();

            Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter instantiateItem");
            String preImg = items.get(virtualPosition).getPreviewImageUrl();

            Crittercism.leaveBreadcrumb("HomeImagePagerAdapter init init 5");
            // A null or empty preview URL selects the bundled default image for this list index
            // instead of a network load.
            if(preImg == null || preImg.length() <= 0 || itemHolder == null)
            {


                Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter image none");

                // A 400 ms fade from transparent to opaque.
                Animation animation = new AlphaAnimation(0f, 1.0f);
                animation.setDuration(400);

                itemHolder.iv_background.setImageResource(MainRecommandDefaultImage.getDefaultImage(virtualPosition));
                itemHolder.iv_background.startAnimation(animation);

                Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter image none end");

            }
            else
            {
                // Glide is not started for a finishing activity. In that case only the fade-in
                // below runs.
                if(this.activity != null && !this.activity.isFinishing())
                {

                    Crittercism.leaveBreadcrumb("HomeImagePagerAdapter image start");
                    // Requests the image sized to 1024 by 1200 and center-cropped, shows a
                    // position-dependent placeholder until it arrives, and gives up after a 5
                    // second timeout.
                    Glide.with(this.activity).load(preImg).override(1024, 1200)
                            .apply(new RequestOptions().centerCrop()
                                    .placeholder(MyGlideModule.getDrawbleColor(virtualPosition + 2))
                                    .timeout(5000))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter image loaded fail");
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling on the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (isFirstResource) {
                                        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter image loaded success");
                                    } else {
                                        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter image loaded success none");
                                    }
                                    // Returning false lets Glide put the drawable into the image
                                    // view itself. The listener only records whether this was the
                                    // first resource.
                                    return false;
                                }
                            })
                            .into(itemHolder.iv_background);


                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter image call end");
                }




                // The fade starts at once, regardless of when the download finishes.
                Animation animation = new AlphaAnimation(0f, 1.0f);
                animation.setDuration(400);
                Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter anim");
                itemHolder.iv_background.startAnimation(animation);
                Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter anim end");
            }

            // Captures virtualPosition, so a click opens the story at that list index in the list
            // as it stands at click time.
            itemHolder.iv_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter click openRecommendStory");
                    HomeImagePagerAdapter.this.openRecommendStory(items.get(virtualPosition), virtualPosition);
                }
            });

            Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter 6");
            // Description and author come from the same real list index as the image.
            itemHolder.txt_descript.setText(items.get(virtualPosition).sntncCnText);
            itemHolder.txt_author.setText(items.get(virtualPosition).nickName);

            Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter end");
        }
        // The returned view is the key object that isViewFromObject compares by identity and that
        // destroyItem removes.
        container.addView(view);
        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter addview end");

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter destroy");
        // The key object is the page view from instantiateItem, so it can be removed directly.
        container.removeView((View) object);
        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter destroied");
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Key 로 사용할 object 가 view 인지 check 한다.
        // 이 method는 무조건 이렇게 해야 한다.
        return view == ((View)object);
    }

    /**
     * Plays a staggered slide on the holder last stored by instantiateItem: the background at
     * once, the description after 300 ms and the author row after 400 ms. It uses slots 0 to 2
     * when moving forward and 3 to 5 when moving backward. The delayed runnables read itemHolder
     * when they run, so a page instantiated in the meantime receives the later steps. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread.
     */
    public void setPaging(boolean isForward)
    {
        // There is nothing to animate before the first page has been instantiated.
        if(itemHolder == null) return;

        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter paging");


        if(isForward)
        {
            itemHolder.iv_background.startAnimation(animPager[0]);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter anim1");
                    if (itemHolder.txt_descript != null)
                        itemHolder.txt_descript.startAnimation(animPager[1]);
                }
            }, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter anim2");
                    if(itemHolder.ll_author != null)
                        itemHolder.ll_author.startAnimation(animPager[2]);
                }
            }, 400);
        }
        else
        {
            itemHolder.iv_background.startAnimation(animPager[3]);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter anim3");
                    if (itemHolder.txt_descript != null)
                        itemHolder.txt_descript.startAnimation(animPager[4]);
                }
            }, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter anim4");
                    if(itemHolder.ll_author != null)
                        itemHolder.ll_author.startAnimation(animPager[5]);
                }
            }, 400);
        }

        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter set pagind end");


    }


    /**
     * Caches a page's child views once, looked up by id right after the page is inflated.
     */
    private class ItemHolder {

        private int position = -1;

        private MLTextView txt_author;

        private LinearLayout ll_author;
        private MLTextView txt_descript;
        private ImageView iv_background;
        private View btn_title;

        ItemHolder(View v) {
            txt_author = (MLTextView) v.findViewById(R.id.txt_author);
            ll_author = (LinearLayout) v.findViewById(R.id.ll_author);
            txt_descript = (MLTextView) v.findViewById(R.id.txt_descript);
            iv_background = (ImageView) v.findViewById(R.id.iv_background);
            btn_title = v.findViewById(R.id.btn_today_title);

        }
    }

    /**
     * Chooses the detail screen by story kind: kind A05 opens SympathyPublicDetailActivity, and
     * any other kind opens StoryPublicDetailActivity. Both receive alarm.list.from set to true,
     * the list index and the whole story list. sntncKnd must be non-null, and sntncNo must parse
     * as an int, or parseInt throws NumberFormatException.
     */
    private void openRecommendStory(HomeRecommendStory item, int position)
    {
        Crittercism.leaveBreadcrumb("HomeFragment HomeImagePagerAdapter open story");

        if(item.sntncKnd.equals("A05"))
        {
            int articleNo = Integer.parseInt(item.sntncNo);
            Intent intent;
            intent = new Intent(activity, SympathyPublicDetailActivity.class);

            intent.putExtra("sympaTp", "B");
            intent.putExtra("BOARD_ID", item.boardId);
            intent.putExtra("BOARD_NM", item.boardName);
            intent.putExtra("articleNo", articleNo);



            intent.putExtra("alarm.list.from", true);
            intent.putExtra("position", position);

            Bundle bundle = new Bundle();
            // The cast requires items to be an ArrayList. Any other List type throws
            // ClassCastException here.
            bundle.putParcelableArrayList("list", (ArrayList<HomeRecommendStory>) items);
            intent.putExtras(bundle);

            activity.startActivity(intent);

            Crittercism.leaveBreadcrumb("HomeFragment story open activity1");
        }
        else
        {
            Intent intent;

            intent = new Intent(activity, StoryPublicDetailActivity.class);

            intent.putExtra("articleNo", Integer.parseInt(item.sntncNo));
            String editMode;
            // Maps the kind to an edit mode: A01 gives MY_HISTORY, A04 gives FAMILY_STORY, and any
            // other kind gives MODE_NORMAL.
            if(item.sntncKnd.equals("A01"))
                editMode = "MY_HISTORY";
            else if(item.sntncKnd.equals("A04"))
                editMode = "FAMILY_STORY";
            else
                editMode = "MODE_NORMAL";
            intent.putExtra("EDIT_MODE", editMode);


            // The NAME extra is left out entirely when the nickname is null or empty.
            if(!TextUtils.isEmpty(item.nickName))
                intent.putExtra("NAME", item.nickName);

            intent.putExtra("alarm.list.from", true);
            intent.putExtra("position", position);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", (ArrayList<HomeRecommendStory>) items);
            intent.putExtras(bundle);

            activity.startActivity(intent);
            Crittercism.leaveBreadcrumb("HomeFragment story open activity2");
        }

    }
}
