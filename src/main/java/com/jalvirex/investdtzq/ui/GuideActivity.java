/*
 * Runs the first-start guide: a full-screen pager of four image pages with a circle indicator,
 * whose last page carries a start button. SectionsPagerAdapter creates a GuideFragment for each
 * position and passes the position in its arguments, and the fragment picks its image from the
 * shared images array by that index. Pressing start records under
 * LauncherActivity.IS_FIRST_LAUNCHER that the guide was seen, opens MainActivity and closes the
 * guide.
 */
package com.jalvirex.investdtzq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.GlideImageLoader;
import com.jalvirex.investdtzq.widget.CircleIndicator;

/**
 * 类描述：引导页
 */
public class GuideActivity extends AppCompatActivity {

	ViewPager mViewpager;
	CircleIndicator mIndicator;

	SectionsPagerAdapter mPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the window has a transparent background from the start.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);// 防止黑屏
		// Passing null discards any saved state, so no fragments are restored and the pager
		// recreates them from the adapter.
		super.onCreate(null);
		// Must be requested before setContentView adds content, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);
		initView();
	}

	protected void initView() {
		mViewpager = (ViewPager) findViewById(R.id.guide_pager);
		mIndicator = (CircleIndicator) findViewById(R.id.indicator);
		mPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		mViewpager.setAdapter(mPagerAdapter);
		mIndicator.setViewPager(mViewpager);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		overridePendingTransition(R.anim.activity_in_left, R.anim.activity_in_right);
		super.startActivityForResult(intent, requestCode, options);
	}


	public static class GuideFragment extends Fragment {

		public static int[] images = {R.drawable.ic_guide_3, R.drawable.ic_guide_1,
				R.drawable.ic_guide_4, R.drawable.ic_guide_2};
		private int index;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Set by SectionsPagerAdapter.getItem; it indexes images directly, so it must lie
			// between 0 and images.length - 1.
			index = getArguments().getInt("position");
			View view = inflater.inflate(R.layout.fragment_guide, container, false);
			ImageView mImageView = (ImageView) view.findViewById(R.id.imageview);
			GlideImageLoader.getInstance().setImageView(JalvirexInitializer.getInstance().getCurActivity(), mImageView, images[index]);
			// Only the last page, index 3 with four images, shows the start button; other pages
			// keep the layout's default visibility.
			if (index == images.length - 1) {
				Button startButton = (Button) view.findViewById(R.id.start_button);
				startButton.setVisibility(View.VISIBLE);
				startButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Writing false here makes LauncherActivity.isFirstLauncher return false
						// on later starts of this version, so the guide is skipped.
						PreferencesUtil.putBoolean(getActivity(),
								LauncherActivity.IS_FIRST_LAUNCHER, false);
						Intent intent = new Intent(getActivity(),MainActivity.class);
						getActivity().startActivity(intent);
						getActivity().finish();
					}
				});
			}
			return view;
		}
	}

	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			GuideFragment fragment = new GuideFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("position", position);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count follows the images array, four pages here.
			return GuideFragment.images != null ? GuideFragment.images.length : 0;
		}
	}
}
