// Stand-in for the maker's picture selector module com.stark.picselect (not served): a page of
// the picker that lives in PictureSelectActivity.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
