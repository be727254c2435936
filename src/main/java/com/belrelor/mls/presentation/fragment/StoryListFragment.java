package com.belrelor.mls.presentation.fragment;

import androidx.fragment.app.Fragment;

/**
 * Story list page of the liked-stories screen. Its caller only keeps a field of this type.
 */
public class StoryListFragment extends Fragment {
}
