package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrelor.mls.presentation.activity.SuperActivity;

/**
 * 기본 Fragment 클래스
 */
public abstract class MLFrag extends Fragment implements ScrollTabHolder { 

	/**
	 * Fragment가 생성될때 자신의 레이아웃 파일을 지정한다.
	 */
	protected int mLayout = 0;
	protected View mContentView;
	protected SuperActivity mMainActivity;

	public final static int REQUEST_LOGIN =  101; // 로그인를 하기위한 요청식별자

	/**
	 * Fragment Stack 처리에 필요한 인터페이스를 구현하였다.
	 */
	public interface OnFragmentListener {
		void onPopFragment(MLFrag o);
	}
 
	public MLFrag.OnFragmentListener fragmentListener;
 
	protected ScrollTabHolder mScrollTabHolder;

	public MLFrag() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState); 

		// Set only here. getAppContext() and popFragment() use it without a null check, so calling
		// them before this point throws NullPointerException. The cast throws ClassCastException
		// if the host activity is not a SuperActivity.
		mMainActivity = (SuperActivity) getActivity();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Fragment's default onCreateView returns null, so the view normally comes from mLayout.
		// Subclasses must set mLayout before this runs. attachToRoot is false because the
		// FragmentManager adds the view itself.
		mContentView = super.onCreateView(inflater, container, savedInstanceState);
		if (mContentView == null){
			mContentView = inflater.inflate(mLayout, container, false);
		}
		return mContentView;
	}

	@Override
	public void setScrollTop() {

	}

	/**
	 * @return Application 컨텍스트
	 */
	protected Context getAppContext() {
		return mMainActivity.getApplicationContext();
	}

	/**
	 * @param id : View 의 리소스 ID
	 * @return View 객체. 컨텐츠 View 가 없을 경우 null
	 */
	public View findViewById(int id) {
		// Returns null before onCreateView and whenever no content view was made.
		if (mContentView == null) {
			return null;
		}
		return mContentView.findViewById(id);
	}

	/**
	 * Fragment Stack 에서 Fragment View를 제거한다.
	 *
	 * @return 성공시 : true, 실패시 false
	 */
	protected boolean popFragment() {
		return mMainActivity.popFragment();
	} 

	public void SetOnFragmentListener(MLFrag.OnFragmentListener listener) {
		fragmentListener = listener;
	}

	@Override
	public void onDestroy() {

		// The listener is told before super.onDestroy(), while the fragment is still attached.
		if (null != fragmentListener) {
			fragmentListener.onPopFragment(this);
		}

		super.onDestroy();
	}

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		mScrollTabHolder = scrollTabHolder;
	}

	/**
	 * Fragment 들간에 데이터을 교환을 받는 메소드를 구현한다.
	 * 
	 * @param args
	 * 			Fragment 들간에 넘어오는 매개변수
	 */
	public abstract void updateData(Bundle args);
 
	/**
	 * 통신중 로딩바 보여주기
	 * @param listener 로딩 취소 리스너
     */
	protected void showLoading(SuperActivity.OnCancelLoadingDialog listener){
		// When detached, getActivity() is null, so instanceof fails and nothing is shown.
		if(getActivity() instanceof SuperActivity){
			SuperActivity activity = (SuperActivity)getActivity();
			activity.showLoadingDialog(listener);
		}
	}

	/**
	 * 통신중 로딩바 가리기
	 */
	protected void hideLoading(){
		if(getActivity() instanceof SuperActivity){
			SuperActivity activity = (SuperActivity)getActivity();
			activity.hideLoadingDialog();
		}
	}

}
