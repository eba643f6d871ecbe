/*
 * Full-screen picture viewer started through the static helpers, which put the URL list and the
 * start index into the Intent. onCreate reads them back and builds one ImageView per page on
 * demand, handing each URL to ImageLoaderUtils. It also keeps a 1-based page/total text in step
 * with the pager.
 */
package com.dj.core.imagePager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one a page, with "n/total" under them; a tap on a picture closes it.
 */
public class BigImagePagerActivity extends AppCompatActivity {
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";

    public static void startImagePagerActivity(Activity activity, List<String> imgUrls) {
        startImagePagerActivity(activity, imgUrls, 0);
    }

    public static void startImagePagerActivity(Activity activity, List<String> imgUrls, int position) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        // Copied into an ArrayList because this extra takes that type.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_pager);
        final List<String> imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        final TextView indicator = (TextView) findViewById(R.id.image_pager_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.image_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page. The pager calls destroyItem when a page
                // leaves the range it keeps, and destroyItem removes the view again.
                ImageView imageView = new ImageView(BigImagePagerActivity.this);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoaderUtils.display(BigImagePagerActivity.this, imageView, imgUrls.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the text is 1-based: page 2 of 5 reads 3/5.
                indicator.setText((position + 1) + "/" + imgUrls.size());
            }
        });
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        viewPager.setCurrentItem(position);
        // Set here as well so the text is right from the start, without relying on setCurrentItem
        // to fire onPageSelected.
        indicator.setText((position + 1) + "/" + imgUrls.size());
    }
}
