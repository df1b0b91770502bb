/*
 * Shows a list of female card recipients under a "Choose card recipient" header and turns a tap
 * into a screen change. onCreate builds the header and an ArrayAdapter over women. onListItemClick
 * copies the tapped list position into the public static count, starts WomenActivity and closes
 * this screen. The intent carries no extras, so count is the only trace of the choice that other
 * code can read. Tapping the header leaves count at 0 and only shows a toast.
 */
package com.minetra.birthdayeng;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * ListActivity supplies the list wiring, so onListItemClick receives positions that include the
 * header row.
 */
public class WomenStarting extends ListActivity {

        /**
         * Order matters: with the header at row 0, the entry at index i appears at list position
         * i + 1. For example, "Common for women" is position 1 and "Sister" is position 12.
         */
        final String[] women = {"Common for women",
                              "Aunt",
                              "Colleague",
                              "Daughter",
                              "Daughter-in-law",
                              "Friend",
                              "Girlfriend",  
							  "Grandmother",
                              "Mother",
                              "Mother-in-law",
                              "Niece", 
                              "Sister"};

        /**
         * Receives the tapped row's text. It is null after a header tap, because the header was
         * added without a data object.
         */
        private String mWomen;
        private String mMonth; 
        View header1, header;
        /**
         * Replaced on every row tap. After a header tap it still holds the earlier intent, but the
         * range check prevents it from being started.
         */
        Intent intent;
        /**
         * Static, so the value outlives this activity and is shared by every instance. It is
         * separate from MenStarting.count and holds the list position of the last recipient picked
         * here, or 0 after a header tap.
         */
        static public int count;

        /**
         * Order matters: the content view must exist before the list is looked up, and the header
         * goes in before the adapter is set.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.wish_list);
                // wish_list must contain a ListView with the id android.R.id.list, which
                // ListActivity requires and which setListAdapter fills.
                ListView lv = findViewById(android.R.id.list);
                // A VmPolicy built with no detect calls replaces the process-wide VM policy with
                // one that checks nothing.
                StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        	StrictMode.setVmPolicy(policy);
                    //creating a array adapter
                mAdapter = new ArrayAdapter<String>(this, R.layout.layout_list, women);

                // The header becomes row 0 and shifts every recipient down by one position.
                header = createHeader("Choose card recipient");

                // Adding the header before setListAdapter keeps this working on Android versions
                // before 4.4, where adding one afterwards throws.
                lv.addHeaderView(header);
  	        setListAdapter(mAdapter);
                
        
	        }

        /**
         * Inflates a new header view on each call and writes the heading into its chText TextView.
         * With a null parent, layout_ attributes on the layout's root are not applied.
         */
        View createHeader(String heading){ 
                          View header = getLayoutInflater().inflate(R.layout.header, null);
                          TextView hd = header.findViewById(R.id.chText);
                          hd.setText(heading);
                          return header;
                      }

	/**
	 * The position counts the header, so it runs from 0 for the header to 12 for "Sister".
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

    		// This holds once onCreate has called setListAdapter, since getListAdapter returns the
    		// adapter passed there, not the header wrapper the ListView uses internally.
    		if (getListAdapter() == mAdapter) {
	            // The ListView resolves the position through its header wrapper, so position 9
	            // returns the entry at index 8, "Mother".
	            mWomen = (String) l.getItemAtPosition(position);
                        // The position is stored in count unchanged, so count 1 means the array's
                        // first entry. Only positions 1 to 12 can occur from adapter rows; cases
                        // 13 to 32 match no row.
                        // Reset first, so a header tap finds no count left from an earlier pick.
                        count = 0;
                        switch (position) {
                            // Each case sets the intent and count together, so a count above 0
                            // always means the intent was set on this tap.
                            case 1:
                                intent = new Intent(this, WomenActivity.class);
                                count = 1;
                                break;
            	            case 2:
                                intent = new Intent(this, WomenActivity.class);
                                count = 2;
                                break;
                            case 3:
                                intent = new Intent(this, WomenActivity.class);
                                count = 3;
                                break;
                            case 4:
                                intent = new Intent(this, WomenActivity.class);
                                count = 4;
                                break;

                            case 5:
                                intent = new Intent(this, WomenActivity.class);
                                count = 5;
                                break;

                            case 6:
                                intent = new Intent(this, WomenActivity.class);
                                count = 6;
                                break;

                            case 7:
                                intent = new Intent(this, WomenActivity.class);
                                count = 7;
                                break;

                            case 8:
                                intent = new Intent(this, WomenActivity.class);
                                count = 8;
                                break;

                            case 9:
                                intent = new Intent(this, WomenActivity.class);
                                count = 9;
                                break;

                            case 10:
                                intent = new Intent(this, WomenActivity.class);
                                count = 10;
                                break;

                            case 11:
                                intent = new Intent(this, WomenActivity.class);
                                count = 11;
                                break;

                            // Position 12 is "Sister", the last array entry and the highest
                            // position any row can have.
                            case 12:
                                intent = new Intent(this, WomenActivity.class);
                                count = 12;
                                break;

                            // A thirteenth entry appended to women would show at position 13 and
                            // be handled here with no other change.
                            case 13:
                                intent = new Intent(this, WomenActivity.class);
                                count = 13;
                                break;

                            case 14:
                                intent = new Intent(this, WomenActivity.class);
                                count = 14;
                                break;

                            case 15:
                                intent = new Intent(this, WomenActivity.class);
                                count = 15;
                                break;

                            case 16:
                                intent = new Intent(this, WomenActivity.class);
                                count = 16;
                                break;

                            case 17:
                                intent = new Intent(this, WomenActivity.class);
                                count = 17;
                                break;

                            case 18:
                                intent = new Intent(this, WomenActivity.class);
                                count = 18;
                                break;

                            case 19:
                                intent = new Intent(this, WomenActivity.class);
                                count = 19;
                                break;

                            case 20:
                                intent = new Intent(this, WomenActivity.class);
                                count = 20;
                                break;

                            case 21:
                                intent = new Intent(this, WomenActivity.class);
                                count = 21;
                                break;

                            case 22:
                                intent = new Intent(this, WomenActivity.class);
                                count = 22;
                                break;

                            case 23:
                                intent = new Intent(this, WomenActivity.class);
                                count = 23;
                                break;

                            case 24:
                                intent = new Intent(this, WomenActivity.class);
                                count = 24;
                                break;

                            case 25:
                                intent = new Intent(this, WomenActivity.class);
                                count = 25;
                                break;

                            case 26:
                                intent = new Intent(this, WomenActivity.class);
                                count = 26;
                                break;

                            case 27:
                                intent = new Intent(this, WomenActivity.class);
                                count = 27;
                                break;

                            case 28:
                                intent = new Intent(this, WomenActivity.class);
                                count = 28;
                                break;

                            case 29:
                                intent = new Intent(this, WomenActivity.class);
                                count = 29;
                                break;

                            case 30:
                                intent = new Intent(this, WomenActivity.class);
                                count = 30;
                                break;

                            case 31:
                                intent = new Intent(this, WomenActivity.class);
                                count = 31;
                                break;

                            case 32:
                                intent = new Intent(this, WomenActivity.class);
                                count = 32;
                                break;
                        }

                // A header click at position 0 sets no intent and leaves count at 0, so it only
                // shows the toast.
                if (count > 0 && count <= 32) {
                        // Example: tapping "Aunt" gives position 2 and count 2, so WomenActivity
                        // starts.
                        startActivity(intent);
                        // finish removes this list from the back stack, so Back from WomenActivity
                        // does not return here.
                        finish();
                    } 
                else {
                        // The activity stays open, so another row can still be picked.
                        Toast.makeText(getApplicationContext(), "Choose something", Toast.LENGTH_SHORT).show();
                     }       
                    }
                  }

    	private ArrayAdapter<String> mMadapter;

    	/**
    	 * Set once in onCreate and compared by identity in onListItemClick.
    	 */
    	private ArrayAdapter<String> mAdapter;
	
	}
