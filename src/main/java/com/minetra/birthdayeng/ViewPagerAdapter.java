/*
 * Feeds a pager with one new PageFragment per position, built from the image resource id at that
 * index of the given list. The page count follows the list's current size.
 */
package com.minetra.birthdayeng;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

private List<Integer> images;

public ViewPagerAdapter(FragmentManager fragmentManager,
                                    List<Integer> images) {
        super(fragmentManager);
        this.images = images;
    }

@Override
public Fragment getItem(int position) {
return PageFragment.getInstance(images.get(position));
     }

@Override
public int getCount() {
return images.size();
    }
                            }
