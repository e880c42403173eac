// Stand-in for the maker's "more" module com.stark.more (not served): the screen whose list items
// run their actions.
package com.stark.more;

import androidx.appcompat.app.AppCompatActivity;

public class MoreInfoActivity extends AppCompatActivity {
}
