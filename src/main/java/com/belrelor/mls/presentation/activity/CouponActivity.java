/*
 * Shows the user's coupons in two swipeable tabs, usable and expired, each backed by a
 * CouponFragment. onCreate sets the toolbar's left button to go back, builds the pager adapter and
 * binds the TabLayout to the pager, so the tab titles come from getPageTitle. Glide image requests
 * are paused both on back press and on destroy.
 */
package com.belrelor.mls.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.fragment.CouponFragment;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class CouponActivity extends SuperActivity {
	public static final String TAG = CouponActivity.class.getSimpleName();

	private MyCouponPageAdapter adapter;
	private PagingEnableViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		CommonToolbar commonToolbar = findViewById(R.id.common_toolbar);
		commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		TabLayout tabLayout = findViewById(R.id.tabs);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		viewPager = findViewById(R.id.pager);
		adapter = new MyCouponPageAdapter(getSupportFragmentManager());

		// A limit of 2 is more than the page count minus one, so both coupon pages stay alive
		// while the user swipes between them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(adapter);
		// Must follow setAdapter, because the TabLayout builds its tabs from the adapter's page
		// titles.
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Selects a page by index: 0 is usable coupons, 1 is expired.
	 */
	public void setCurrentItem(int index) {
		viewPager.setCurrentItem(index);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Glide.with is called only while the activity is not yet reported as destroyed.
		if (!isDestroyed()) {
			Glide.with(this).pauseRequests();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Pauses pending image loads before the back navigation ends the screen.
		if (!isDestroyed()) {
			Glide.with(this).pauseRequests();
		}
		super.onBackPressed();
	}

	private class MyCouponPageAdapter extends FragmentPagerAdapter {
		/**
		 * Both fragments are created once in the constructor, so getItem returns the same two
		 * instances for the adapter's whole lifetime.
		 */
		private CouponFragment[] fragments = null;

		public MyCouponPageAdapter(FragmentManager fm) {
			super(fm);

			fragments = new CouponFragment[] {
					CouponFragment.newInstance(CouponFragment.CouponType.USABLE),
					CouponFragment.newInstance(CouponFragment.CouponType.EXPIRED) };
		}

		private CouponFragment currFragment;

		public CouponFragment getCurrFragment() {
			return currFragment;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			if (getCurrFragment() != object) {
				currFragment = ((CouponFragment) object);
			}
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments[position];
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions other than 0 and 1 get a null title.
			switch (position) {
			case 0:
				return getString(R.string.coupon_title_usable);
			case 1:
				return getString(R.string.coupon_title_expired);
			}
			return null;
		}

	}
}
