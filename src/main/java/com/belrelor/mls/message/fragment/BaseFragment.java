/*
 * Base class for the message fragments: after the superclass saves instance state, it sets the
 * user-visible hint to true on API level 15 and above.
 */
package com.belrelor.mls.message.fragment;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      setUserVisibleHint(true);
    }
  }
}
