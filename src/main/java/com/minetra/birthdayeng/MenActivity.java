/*
 * Shows a swipeable gallery of birthday card images for the category picked in MenStarting, with a
 * row of tappable thumbnails and prev/next buttons, and lets the user share the card on screen.
 * onCreate runs setImagesData, which copies one of the static ID tables into the static
 * resourceIDs according to MenStarting.count and mirrors it into images; images then feeds both
 * the pager adapter and inflateThumbnails. Because images, pager positions and thumbnail indexes
 * all follow resourceIDs order, the share actions can index resourceIDs directly with the pager's
 * current position. onBackPressed returns to MenStarting and resets count to 0.
 */
package com.minetra.birthdayeng;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MenActivity extends AppCompatActivity {

	/**
	 * The images currently offered to the pager. It is static, so it outlives the activity:
	 * setImagesData overwrites it, and a later instance whose count matches no table reuses
	 * whatever the last selection left here, or these six if none was ever made.
	 */
	private static int[] resourceIDs = {R.mipmap.a,R.mipmap.b,R.mipmap.c,R.mipmap.d,R.mipmap.e,R.mipmap.f};
	private static int[] manIDs={R.mipmap.man01,R.mipmap.man02,R.mipmap.man03,R.mipmap.man04,R.mipmap.man05,R.mipmap.man06,R.mipmap.man07,R.mipmap.man08,R.mipmap.man09,R.mipmap.man10,R.mipmap.man11,R.mipmap.man12,R.mipmap.man13,R.mipmap.man14,R.mipmap.man15,R.mipmap.man16,R.mipmap.man17,R.mipmap.man18,R.mipmap.man19,R.mipmap.man20,R.mipmap.man21,R.mipmap.man22,R.mipmap.man23,R.mipmap.man24,R.mipmap.man25,R.mipmap.man26,R.mipmap.man27,R.mipmap.man28,R.mipmap.man29,R.mipmap.man30,R.mipmap.man31,R.mipmap.man32,R.mipmap.man33,R.mipmap.man34,R.mipmap.man35,R.mipmap.man36,R.mipmap.man37,R.mipmap.man38,R.mipmap.man39,R.mipmap.man40,R.mipmap.man41,R.mipmap.man42,R.mipmap.man43,R.mipmap.man44,R.mipmap.man45,R.mipmap.man46,R.mipmap.man47,R.mipmap.man48,R.mipmap.man49,R.mipmap.man50,R.mipmap.man51};
	private static int[] boyfriendIDs={R.mipmap.boyfriend01,R.mipmap.boyfriend02,R.mipmap.boyfriend03,R.mipmap.boyfriend04,R.mipmap.boyfriend05,R.mipmap.boyfriend06,R.mipmap.boyfriend07,R.mipmap.boyfriend08,R.mipmap.boyfriend09,R.mipmap.boyfriend10,R.mipmap.boyfriend11,R.mipmap.boyfriend12,R.mipmap.boyfriend13,R.mipmap.boyfriend14,R.mipmap.boyfriend15,R.mipmap.boyfriend16,R.mipmap.boyfriend17,R.mipmap.boyfriend18,R.mipmap.boyfriend19,R.mipmap.boyfriend20,R.mipmap.boyfriend21,R.mipmap.boyfriend22,R.mipmap.boyfriend23,R.mipmap.boyfriend24,R.mipmap.boyfriend25,R.mipmap.boyfriend26,R.mipmap.boyfriend27,R.mipmap.boyfriend28,R.mipmap.boyfriend29,R.mipmap.boyfriend30,R.mipmap.boyfriend31,R.mipmap.boyfriend32,R.mipmap.boyfriend33,R.mipmap.boyfriend34,R.mipmap.boyfriend35,R.mipmap.boyfriend36,R.mipmap.boyfriend37,R.mipmap.boyfriend38,R.mipmap.boyfriend39,R.mipmap.boyfriend40,R.mipmap.boyfriend41};
	private static int[] brotherIDs={R.mipmap.brother01,R.mipmap.brother02,R.mipmap.brother03,R.mipmap.brother04,R.mipmap.brother05,R.mipmap.brother06,R.mipmap.brother07,R.mipmap.brother08,R.mipmap.brother09,R.mipmap.brother10,R.mipmap.brother11,R.mipmap.brother12,R.mipmap.brother13,R.mipmap.brother14,R.mipmap.brother15,R.mipmap.brother16,R.mipmap.brother17,R.mipmap.brother18,R.mipmap.brother19,R.mipmap.brother20,R.mipmap.brother21,R.mipmap.brother22,R.mipmap.brother23,R.mipmap.brother24,R.mipmap.brother25,R.mipmap.brother26,R.mipmap.brother27,R.mipmap.brother28,R.mipmap.brother29,R.mipmap.brother30,R.mipmap.brother31,R.mipmap.brother32,R.mipmap.brother33,R.mipmap.brother34,R.mipmap.brother35,R.mipmap.brother36,R.mipmap.brother37,R.mipmap.brother38,R.mipmap.brother39,R.mipmap.brother40,R.mipmap.brother41,R.mipmap.brother42,R.mipmap.brother43,R.mipmap.brother44,R.mipmap.brother45,R.mipmap.brother46,R.mipmap.brother47,R.mipmap.brother48};
	private static int[] colleagueIDs={R.mipmap.colleague01,R.mipmap.colleague02,R.mipmap.colleague03,R.mipmap.colleague04,R.mipmap.colleague05,R.mipmap.colleague06,R.mipmap.colleague07,R.mipmap.colleague08,R.mipmap.colleague09,R.mipmap.colleague10,R.mipmap.colleague11,R.mipmap.colleague12,R.mipmap.colleague13,R.mipmap.colleague14,R.mipmap.colleague15,R.mipmap.colleague16,R.mipmap.colleague17,R.mipmap.colleague18,R.mipmap.colleague19,R.mipmap.colleague20,R.mipmap.colleague21,R.mipmap.colleague22,R.mipmap.colleague23,R.mipmap.colleague24,R.mipmap.colleague25,R.mipmap.colleague26,R.mipmap.colleague27,R.mipmap.colleague28,R.mipmap.colleague29,R.mipmap.colleague30,R.mipmap.colleague31,R.mipmap.colleague32,R.mipmap.colleague33,R.mipmap.colleague34,R.mipmap.colleague35,R.mipmap.colleague36,R.mipmap.colleague37,R.mipmap.colleague38,R.mipmap.colleague39,R.mipmap.colleague40,R.mipmap.colleague41};
	private static int[] friendIDs={R.mipmap.friend01,R.mipmap.friend02,R.mipmap.friend03,R.mipmap.friend04,R.mipmap.friend05,R.mipmap.friend06,R.mipmap.friend07,R.mipmap.friend08,R.mipmap.friend09,R.mipmap.friend10,R.mipmap.friend11,R.mipmap.friend12,R.mipmap.friend13,R.mipmap.friend14,R.mipmap.friend15,R.mipmap.friend16,R.mipmap.friend17,R.mipmap.friend18,R.mipmap.friend19,R.mipmap.friend20,R.mipmap.friend21,R.mipmap.friend22,R.mipmap.friend23,R.mipmap.friend24,R.mipmap.friend25,R.mipmap.friend26,R.mipmap.friend27,R.mipmap.friend28,R.mipmap.friend29,R.mipmap.friend30,R.mipmap.friend31,R.mipmap.friend32,R.mipmap.friend33,R.mipmap.friend34,R.mipmap.friend35,R.mipmap.friend36,R.mipmap.friend37, R.mipmap.friend38,R.mipmap.friend39,R.mipmap.friend40,R.mipmap.friend41,R.mipmap.friend42,R.mipmap.friend43,R.mipmap.friend44,R.mipmap.friend45,R.mipmap.friend46,R.mipmap.friend47,R.mipmap.friend48};
	private static int[] dadIDs={R.mipmap.dad01,R.mipmap.dad02,R.mipmap.dad03,R.mipmap.dad04,R.mipmap.dad05,R.mipmap.dad06,R.mipmap.dad07,R.mipmap.dad08,R.mipmap.dad09,R.mipmap.dad10,R.mipmap.dad11,R.mipmap.dad12,R.mipmap.dad13,R.mipmap.dad14,R.mipmap.dad15,R.mipmap.dad16,R.mipmap.dad17,R.mipmap.dad18,R.mipmap.dad19,R.mipmap.dad20,R.mipmap.dad21,R.mipmap.dad22,R.mipmap.dad23,R.mipmap.dad24,R.mipmap.dad25,R.mipmap.dad26,R.mipmap.dad27,R.mipmap.dad28,R.mipmap.dad29,R.mipmap.dad30,R.mipmap.dad31,R.mipmap.dad32,R.mipmap.dad33,R.mipmap.dad34,R.mipmap.dad35,R.mipmap.dad36,R.mipmap.dad37,R.mipmap.dad38,R.mipmap.dad39,R.mipmap.dad40,R.mipmap.dad41,R.mipmap.dad42,R.mipmap.dad43,R.mipmap.dad44,R.mipmap.dad45,R.mipmap.dad46,R.mipmap.dad47,R.mipmap.dad48,R.mipmap.dad49,R.mipmap.dad50,R.mipmap.dad51,R.mipmap.dad52,R.mipmap.dad53,R.mipmap.dad54};
	private static int[] fatherinlawIDs={R.mipmap.fatherinlaw01,R.mipmap.fatherinlaw02,R.mipmap.fatherinlaw03,R.mipmap.fatherinlaw04,R.mipmap.fatherinlaw05,R.mipmap.fatherinlaw06,R.mipmap.fatherinlaw07,R.mipmap.fatherinlaw08,R.mipmap.fatherinlaw09,R.mipmap.fatherinlaw10,R.mipmap.fatherinlaw11,R.mipmap.fatherinlaw12,R.mipmap.fatherinlaw13,R.mipmap.fatherinlaw14,R.mipmap.fatherinlaw15,R.mipmap.fatherinlaw16,R.mipmap.fatherinlaw17,R.mipmap.fatherinlaw18,R.mipmap.fatherinlaw19,R.mipmap.fatherinlaw20,R.mipmap.fatherinlaw21,R.mipmap.fatherinlaw22,R.mipmap.fatherinlaw23,R.mipmap.fatherinlaw24,R.mipmap.fatherinlaw25,R.mipmap.fatherinlaw26,R.mipmap.fatherinlaw27,R.mipmap.fatherinlaw28,R.mipmap.fatherinlaw29};
	private static int[] grfatherIDs={R.mipmap.grfather01,R.mipmap.grfather02,R.mipmap.grfather03,R.mipmap.grfather04,R.mipmap.grfather05,R.mipmap.grfather07,R.mipmap.grfather08,R.mipmap.grfather09,R.mipmap.grfather10,R.mipmap.grfather11,R.mipmap.grfather12,R.mipmap.grfather13,R.mipmap.grfather14,R.mipmap.grfather15,R.mipmap.grfather16,R.mipmap.grfather17,R.mipmap.grfather18,R.mipmap.grfather19,R.mipmap.grfather20,R.mipmap.grfather21,R.mipmap.grfather22,R.mipmap.grfather23,R.mipmap.grfather24,R.mipmap.grfather25,R.mipmap.grfather26,R.mipmap.grfather27,R.mipmap.grfather28,R.mipmap.grfather29,R.mipmap.grfather30,R.mipmap.grfather31,R.mipmap.grfather32,R.mipmap.grfather33,R.mipmap.grfather34,R.mipmap.grfather35,R.mipmap.grfather36,R.mipmap.grfather37,R.mipmap.grfather38,R.mipmap.grfather39,R.mipmap.grfather40,R.mipmap.grfather41,R.mipmap.grfather42,R.mipmap.grfather43,R.mipmap.grfather44,R.mipmap.grfather45,R.mipmap.grfather46,R.mipmap.grfather47,R.mipmap.grfather48,R.mipmap.grfather49,R.mipmap.grfather50,R.mipmap.grfather51,R.mipmap.grfather52,R.mipmap.grfather53,R.mipmap.grfather54,R.mipmap.grfather55,R.mipmap.grfather56,R.mipmap.grfather57,R.mipmap.grfather58,R.mipmap.grfather59};
	private static int[] nephewIDs={R.mipmap.nephew01,R.mipmap.nephew02,R.mipmap.nephew03,R.mipmap.nephew04,R.mipmap.nephew05,R.mipmap.nephew06,R.mipmap.nephew07,R.mipmap.nephew08,R.mipmap.nephew09,R.mipmap.nephew10,R.mipmap.nephew11,R.mipmap.nephew12,R.mipmap.nephew13,R.mipmap.nephew14,R.mipmap.nephew15,R.mipmap.nephew16,R.mipmap.nephew17,R.mipmap.nephew18,R.mipmap.nephew19,R.mipmap.nephew20,R.mipmap.nephew21,R.mipmap.nephew22,R.mipmap.nephew23,R.mipmap.nephew24,R.mipmap.nephew25,R.mipmap.nephew26,R.mipmap.nephew27,R.mipmap.nephew28,R.mipmap.nephew29,R.mipmap.nephew30,R.mipmap.nephew31,R.mipmap.nephew32,R.mipmap.nephew33,R.mipmap.nephew34,R.mipmap.nephew35,R.mipmap.nephew36,R.mipmap.nephew37,R.mipmap.nephew38,R.mipmap.nephew39,R.mipmap.nephew40,R.mipmap.nephew41,R.mipmap.nephew42,R.mipmap.nephew43,R.mipmap.nephew44,R.mipmap.nephew45,R.mipmap.nephew46,R.mipmap.nephew47,R.mipmap.nephew48,R.mipmap.nephew49,R.mipmap.nephew50,R.mipmap.nephew51};
	private static int[] sonIDs={R.mipmap.son01,R.mipmap.son02,R.mipmap.son03,R.mipmap.son04,R.mipmap.son05,R.mipmap.son06,R.mipmap.son07,R.mipmap.son08,R.mipmap.son09,R.mipmap.son10,R.mipmap.son11,R.mipmap.son12,R.mipmap.son13,R.mipmap.son14,R.mipmap.son15,R.mipmap.son16,R.mipmap.son17,R.mipmap.son18,R.mipmap.son19,R.mipmap.son20,R.mipmap.son21,R.mipmap.son22,R.mipmap.son23,R.mipmap.son24,R.mipmap.son25,R.mipmap.son26,R.mipmap.son27,R.mipmap.son28,R.mipmap.son29,R.mipmap.son30,R.mipmap.son31,R.mipmap.son32,R.mipmap.son33,R.mipmap.son34,R.mipmap.son35,R.mipmap.son36,R.mipmap.son37,R.mipmap.son38,R.mipmap.son39,R.mipmap.son40,R.mipmap.son41,R.mipmap.son42,R.mipmap.son43,R.mipmap.son44,R.mipmap.son45,R.mipmap.son46,R.mipmap.son47,R.mipmap.son48,R.mipmap.son49};
	private static int[] soninlawIDs={R.mipmap.soninlaw01,R.mipmap.soninlaw02,R.mipmap.soninlaw03,R.mipmap.soninlaw04,R.mipmap.soninlaw05,R.mipmap.soninlaw06,R.mipmap.soninlaw07,R.mipmap.soninlaw08,R.mipmap.soninlaw09,R.mipmap.soninlaw10,R.mipmap.soninlaw11,R.mipmap.soninlaw12,R.mipmap.soninlaw13,R.mipmap.soninlaw14,R.mipmap.soninlaw15,R.mipmap.soninlaw16,R.mipmap.soninlaw17,R.mipmap.soninlaw18,R.mipmap.soninlaw19,R.mipmap.soninlaw20,R.mipmap.soninlaw21,R.mipmap.soninlaw22,R.mipmap.soninlaw23,R.mipmap.soninlaw24,R.mipmap.soninlaw25,R.mipmap.soninlaw26,R.mipmap.soninlaw27,R.mipmap.soninlaw28,R.mipmap.soninlaw29,R.mipmap.soninlaw30,R.mipmap.soninlaw31,R.mipmap.soninlaw32,R.mipmap.soninlaw33,R.mipmap.soninlaw34,R.mipmap.soninlaw35,R.mipmap.soninlaw36,R.mipmap.soninlaw37,R.mipmap.soninlaw38,R.mipmap.soninlaw39,R.mipmap.soninlaw40,R.mipmap.soninlaw41,R.mipmap.soninlaw42,R.mipmap.soninlaw43,R.mipmap.soninlaw44,R.mipmap.soninlaw45,R.mipmap.soninlaw46,R.mipmap.soninlaw47,R.mipmap.soninlaw48,R.mipmap.soninlaw49,R.mipmap.soninlaw50,R.mipmap.soninlaw51,R.mipmap.soninlaw52};
	private static int[] uncleIDs={R.mipmap.uncle01,R.mipmap.uncle02,R.mipmap.uncle03,R.mipmap.uncle04,R.mipmap.uncle05,R.mipmap.uncle06,R.mipmap.uncle07,R.mipmap.uncle08,R.mipmap.uncle09,R.mipmap.uncle10,R.mipmap.uncle11,R.mipmap.uncle12,R.mipmap.uncle13,R.mipmap.uncle14,R.mipmap.uncle15,R.mipmap.uncle16,R.mipmap.uncle17,R.mipmap.uncle18,R.mipmap.uncle19,R.mipmap.uncle20,R.mipmap.uncle21,R.mipmap.uncle22,R.mipmap.uncle23,R.mipmap.uncle24,R.mipmap.uncle25,R.mipmap.uncle26,R.mipmap.uncle27,R.mipmap.uncle28,R.mipmap.uncle29,R.mipmap.uncle30,R.mipmap.uncle31,R.mipmap.uncle32,R.mipmap.uncle33,R.mipmap.uncle34,R.mipmap.uncle35,R.mipmap.uncle36,R.mipmap.uncle37,R.mipmap.uncle38,R.mipmap.uncle39,R.mipmap.uncle40,R.mipmap.uncle41,R.mipmap.uncle42,R.mipmap.uncle43,R.mipmap.uncle44,R.mipmap.uncle45,R.mipmap.uncle46,R.mipmap.uncle47,R.mipmap.uncle48,R.mipmap.uncle49,R.mipmap.uncle50,R.mipmap.uncle51,R.mipmap.uncle52,R.mipmap.uncle53,R.mipmap.uncle54,R.mipmap.uncle55,R.mipmap.uncle56,R.mipmap.uncle57,R.mipmap.uncle58,R.mipmap.uncle59};

	/**
	 * Boxed copy of resourceIDs built in setImagesData; the adapter and the thumbnails both read
	 * it, so position i means the same card everywhere.
	 */
	private ArrayList<Integer> images;

	private ViewPager viewPager;
	private LinearLayout thumbnailsContainer;
	private View btnPrev;
	private View btnNext;
	private FragmentStatePagerAdapter adapter;
	/**
	 * Reassigned for each thumbnail in inflateThumbnails; only the last one stays referenced here.
	 */
	private BitmapFactory.Options options;
	private AdView mAdView;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fragment_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		switch (id){
			// The pager position indexes resourceIDs, which is valid only because images was
			// filled from resourceIDs in the same order and resourceIDs is not changed while this
			// activity is open. The resource is decoded at full size, unlike the thumbnails.
			case R.id.action_share: Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),resourceIDs[viewPager.getCurrentItem()]);
			// A fixed file name, so each share overwrites the card written by the previous share.
			String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/BirthdayCard.png";

			File myFile = new File (path);
			// If writing fails, the trace is printed and no share is sent.
			try (OutputStream out = new FileOutputStream(myFile)) {
			bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
			out.flush();
			}
			catch (Exception e){
			e.printStackTrace();
			// Leaves the switch before the intent is built, so the chooser is never shown for a
			// card that was not written.
			break;
			}
			Uri uri = Uri.parse("file://"+myFile.getPath());
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// The chooser is started from an Activity, so this flag only changes how the chosen
			// target's task is launched.
			sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
			sharingIntent.setType("image/png");
			startActivity(Intent.createChooser(sharingIntent, "Sent to..."));
			break;

			case R.id.action_share2:
				Bitmap bitmap2 = BitmapFactory.decodeResource(this.getResources(),resourceIDs[viewPager.getCurrentItem()]);
				String inserted = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(),
						bitmap2,"Card",null);
				// insertImage returns null when the gallery could not store the card; nothing is shared then.
				if (inserted == null) break;
				Uri bmpUri = Uri.parse(inserted);
				Intent shareIntent=new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM,bmpUri);
				startActivity(Intent.createChooser(shareIntent,"Send to..."));
		}
		// Every branch, including the early breaks, falls through to here, so the result is always
		// whatever the superclass returns for this item.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views looked up below must exist in this layout. images must be created before
		// setImagesData adds to it.
		setContentView(R.layout.activity_wish);
		images = new ArrayList<Integer>();
		viewPager = findViewById(R.id.view_pager);
		thumbnailsContainer = findViewById(R.id.container);
		btnNext = findViewById(R.id.next);
		btnPrev = findViewById(R.id.prev);
		// A builder with no detections enabled replaces the process VM policy, switching off
		// checks such as file Uri exposure that the share action relies on being off.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// The argument only selects direction: 0 steps back and anything above 0 steps forward.
		btnPrev.setOnClickListener(onClickListener(0));
		btnNext.setOnClickListener(onClickListener(1));

		// Must run before the adapter is built, since the adapter receives images and would
		// otherwise see an empty list.
		setImagesData();

		adapter = new ViewPagerAdapter(getSupportFragmentManager(), images);
		viewPager.setAdapter(adapter);
		// Keeps up to 10 pages on each side of the current one alive, so nearby cards are not
		// rebuilt on every swipe at the cost of memory.
		viewPager.setOffscreenPageLimit(10);
		// Runs after images is filled; each thumbnail's index matches a pager position.
		inflateThumbnails();

	}

	private OnClickListener onClickListener(final int i) {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both branches clamp to the adapter's range. For example, with 51 cards a tap on
				// next at position 50 does nothing, and a tap on prev at position 0 does nothing.
				if (i > 0) {
					if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1)
						viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				} else {
					if (viewPager.getCurrentItem() > 0)
						viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
				}
			}
		};
	}

	/**
	 * Maps MenStarting.count to a table: 1 man, 2 boyfriend, 3 brother, 4 colleague, 5 dad, 6
	 * father-in-law, 7 friend, 8 grfather, 9 nephew, 10 son, 11 son-in-law, 12 uncle. The codes do
	 * not follow the order in which the tables are declared. The copy means the tables themselves
	 * are never aliased by resourceIDs.
	 */
	private void setImagesData() {
		if (MenStarting.count == 1){
			MenActivity.resourceIDs = Arrays.copyOf(manIDs, manIDs.length);
		} else if (MenStarting.count == 2){
			MenActivity.resourceIDs = Arrays.copyOf(boyfriendIDs, boyfriendIDs.length);
		} else if (MenStarting.count == 3){
			MenActivity.resourceIDs = Arrays.copyOf(brotherIDs, brotherIDs.length);
		} else if (MenStarting.count == 4){
			MenActivity.resourceIDs = Arrays.copyOf(colleagueIDs, colleagueIDs.length);
		} else if (MenStarting.count == 5){
			MenActivity.resourceIDs = Arrays.copyOf(dadIDs, dadIDs.length);
		} else if (MenStarting.count == 6){
			MenActivity.resourceIDs = Arrays.copyOf(fatherinlawIDs, fatherinlawIDs.length);
		} else if (MenStarting.count == 7){
			MenActivity.resourceIDs = Arrays.copyOf(friendIDs, friendIDs.length);
		} else if (MenStarting.count == 8){
			MenActivity.resourceIDs = Arrays.copyOf(grfatherIDs, grfatherIDs.length);
		} else if (MenStarting.count == 9){
			MenActivity.resourceIDs = Arrays.copyOf(nephewIDs, nephewIDs.length);
		} else if (MenStarting.count == 10){
			MenActivity.resourceIDs = Arrays.copyOf(sonIDs, sonIDs.length);
		} else if (MenStarting.count == 11){
			MenActivity.resourceIDs = Arrays.copyOf(soninlawIDs, soninlawIDs.length);
		} else if (MenStarting.count == 12){
			MenActivity.resourceIDs = Arrays.copyOf(uncleIDs, uncleIDs.length);
		} else {
			// finish() does not return early, so onCreate continues. The loop below still fills
			// images from the current resourceIDs, and the adapter and thumbnails are built from
			// that.
			finish();
		}

		// Autoboxes each ID in order, so images.get(i) equals resourceIDs[i] for every i.
		for (int i = 0;i < resourceIDs.length; i++)
			images.add(resourceIDs[i]);
	}

	private void inflateThumbnails() {
	for (int i = 0; i < images.size(); i++) {
		// Inflating with a null parent means the root of item_image gets no layout params from
		// this container until addView supplies defaults.
		View view = getLayoutInflater().inflate(R.layout.item_image, null);
		final ImageView thumb = view.findViewById(R.id.img_thumb);
		// Captures i so a tap jumps the pager to the card this thumbnail was decoded from.
		thumb.setOnClickListener(onChangePageClickListener(i));
		options = new BitmapFactory.Options();
		// Decodes at a quarter of the width and height, a sixteenth of the pixels. For example, a
		// 1000×800 card becomes a 250×200 thumbnail, which keeps memory low with dozens of
		// thumbnails decoded at once.
		options.inSampleSize = 4;
		options.inDither=false;
		// Decoding happens on the UI thread inside onCreate, once per image, so table length
		// directly affects startup time.
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),images.get(i), options);
		thumb.setImageBitmap(bitmap);
		thumbnailsContainer.addView(view);
	}
}

	private OnClickListener onChangePageClickListener(final int i) {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				// i is always a valid position because thumbnails are created only for indexes
				// below images.size().
				viewPager.setCurrentItem(i);

			}
		};
	}

	@Override
	public void onBackPressed(){
		// Starts MenStarting explicitly instead of relying on the back stack, then closes this
		// activity.
		Intent intent = new Intent(this,MenStarting.class);
		startActivity(intent);
		// Resetting count to 0 means any later MenActivity start without a new selection matches
		// no table and ends up in the finish() branch of setImagesData.
		MenStarting.count=0;
		this.finish();
	}
}
