/*
 * Shows the camera preview with markers for nearby map points, plus a radar and an info bar for a
 * tapped point. Map records from AugmentedPresenter become AugmentedPoint objects in one list that
 * the overlay, radar and tap listener share through package fields. Each location fix runs
 * updateLocation, which refreshes distances, orders points by bearing, groups points within 5
 * degrees and sets the radar range. Each sensor event turns smoothed accelerometer and
 * magnetometer readings into heading, tilt, roll and field of view for both views. onResume
 * registers sensors and location updates only once the camera opens, and onPause releases and
 * unregisters them.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.location.MapPointRecord;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;
import eu.pelravex.mobilebanking.ui.onlinemap.SearchState;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Activity wyswietlajaca obraz z kamery z naniesionymi obiektami z mapy
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public class AugmentedFragment extends BankingFragment implements SensorEventListener, View.OnTouchListener{
	
	// Made visible when the tapped point heads a bearing group; they step through that group.
	ImageButton rightArrowButton;
	ImageButton leftArrowButton;
	
	// sensor
	private SensorManager sensorManager;
	// GPS
	private LocationManager locationManager;
	
	// gesture detection
	private GestureDetector gestureDetector;
	
	// camera variables
	private Camera camera;
    // Recreated on every onResume and detached from the camera in onPause, where the container's
    // views are cleared.
    private CameraPreview cameraPreview;
    
	//distance
	private TextView scaleText;
	
	// native views 
	private FrameLayout cameraContainer;
	AugmentedOverlayView overlayView;
	RadarView radarView;
	LinearLayout informationLayout;
	TextView firstInfoLine;
	TextView secondInfoLine;
	
	
	// Latest fix, written by AugmentedLocationListener; kept so a rebuilt point list gets
	// distances at once instead of waiting for the next fix.
	Location lastLocation = null;
	
	//lista punktow ktore beda wyswietlane
	List objects = new LinkedList();
	
	// Reset at the start of each updateLocation; they bound the overlay's value range and the
	// radar scale.
	private float minDistance = Float.MAX_VALUE;
	private float maxDistance = Float.MIN_VALUE;
	
	// Group head whose same-bearing points the arrow buttons walk through; set when a tapped point
	// is marked done.
	AugmentedPoint hubObject;
	// Point shown in the info bar; InfoClickListener opens its details.
	AugmentedPoint selectedObject;
	// True while the camera is released or another window is being launched; onSensorChanged then
	// skips reorienting the camera, and onResume clears it.
	boolean isLaunchingAction = false;
	
	// Replaced by a clone of each event's values, which is then overwritten with the smoothed
	// values.
	private float[] gravity = new float[4];
	private float[] geomagnetic = new float[4];
	
	private float[] orientation = new float[4];
	private float[] rotationMatrix = new float[16]; // Rotacja
	private float[] remappedMatrix = new float[16]; // Zmapowana rotacja
	
	// Last display rotation applied to the camera; onSensorChanged compares against it to notice a
	// screen turn.
	private int displayRotation = 0;
	

	private LocationListener locationListener = new AugmentedLocationListener(this);
	// Its tick after each oriented sensor event sets the smoothing factor the filters below read.
	private FrameTimer frameTimer = new FrameTimer(this);
	
	 
	
	// One smoother per sensor, so each keeps its own Kalman state and running average.
	VectorSmoother accelerometerFilter = new VectorSmoother();
	VectorSmoother magnetometerFilter = new VectorSmoother();
	
	
	/**
	 * Metoda uaktualniajaca lokalizacje
	 * @param location lokalizacja uzytkownika
	 */
	public final void updateLocation(Location location) {
		// With no points these start values survive, and the range code below then rounds
		// maxDistance up to a 100 m scale.
		minDistance = Float.MAX_VALUE;
		maxDistance = Float.MIN_VALUE;
		
		// ustawienie atrybutow poszczegolnym punktom, uaktualnienie odleglosci
		for (Object item : objects) {
			AugmentedPoint point = (AugmentedPoint) item;
			// Refreshes the point from the new fix before its distance is read.
			point.updateLocation(location);
			
			float distance = point.getDistance();
			if (distance < minDistance)
				minDistance = distance;
			if (distance > maxDistance)
				maxDistance = distance;
		}
		
		// uporzadkowanie obiektow przez azymut (bearing)
		if (objects.size() > 1) {
			// sort all objects by their bearings
			Collections.sort(objects, new BearingComparator());
			
			// czesc algorytmu do sprawdzania czy mamy np. rzadkie albo zgrupowane obiekty itd
			// marked - zaznaczony obiekt
			// done - obiekt, do ktorego dolaczono obiekty na tym samym namiarze
			// coincident - zawiera obiekty na tym samym namiarze
			
			boolean pass;
			// listIter1 walks forward from the first point and listIter2 backward from the last,
			// so points at the end of the sorted order can join the first point across the 0/360
			// boundary.
			ListIterator<AugmentedPoint> listIter1 = objects.listIterator();
			AugmentedPoint currentMobile;
			
			ListIterator<AugmentedPoint> listIter2 = objects.listIterator(objects.size());
			AugmentedPoint candidateIntersect;
			
			// sprawdz obiekty lezace w poblizu azymutow 0° oraz 360°
			if (listIter1.hasNext()) {
				currentMobile = listIter1.next();
				
				float bearingA = currentMobile.getBearing();
				pass = true;
				
				// Stops at the first point from the end that is not within 5 degrees of the first
				// point's bearing, or on reaching the first point itself.
				while (pass && listIter2.hasPrevious()) {
					candidateIntersect = listIter2.previous();
					
					if (candidateIntersect != currentMobile
							&& Math.abs(candidateIntersect.relativeBearingTo(bearingA)) < 5) {
						// The first point becomes a group head and each joined point is marked, so
						// the second pass skips the joined points.
						currentMobile.markDone();
						candidateIntersect.mark();
						
						currentMobile.addCoincident(candidateIntersect);
					} else {
						pass = false;
					}
				}
			}
			
			// przejdz przez pozostale elementy objects
			listIter1 = objects.listIterator();
			// Each unmarked point heads a group of the following unmarked points within 5 degrees
			// of its own bearing, measured from the head and not from the previous point; bearings
			// 10, 12, 14 and 30 give one group headed by 10 holding 12 and 14, then 30 alone.
			while (listIter1.hasNext()) {
				currentMobile = listIter1.next();
				// jesli przetwarzales juz ten obiekt to pomin
				if (currentMobile.isMarked()) {
					continue;
				}
				float bearingA = currentMobile.getBearing();
				pass = true;
				while (pass && listIter1.hasNext()) {
					// Moves listIter1 to the next element and steps back when it is not grouped,
					// so the outer loop still visits it. The inner loop only ends when that
					// element is marked or more than 5 degrees away.
					candidateIntersect = listIter1.next();
					if (!candidateIntersect.isMarked()
							&& Math.abs(candidateIntersect.relativeBearingTo(bearingA)) < 5) {
						currentMobile.markDone();
						candidateIntersect.mark();
						currentMobile.addCoincident(candidateIntersect);
					} else {
						listIter1.previous();
						pass = false;
					}
				}
			}
		}
		
		// ustaw limit widoku radara i etykiete
		float maxValue;
		
		if (this.maxDistance == 0) {
			maxValue = 0;
		} else {
			// Rounds up to a whole 100 m: 1234 m gives 1300, shown as 1.3 km, while 950 m gives
			// 1000, shown as 1000.0 m because only values above 1000 switch to km.
			maxValue = (float) (Math.ceil(maxDistance / 100.0) * 100.0);
		}
		
		radarView.setRange(maxValue);
		
		// ustawienie w metrach/ na kilometry
		String unit = "m";
		
		if (maxValue > 1000) {
			maxValue = maxValue / 1000;
			unit = "km";
		}
		
		scaleText.setText(maxValue + " " + unit);
		// The overlay gets the raw bounds, not the rounded range.
		overlayView.setValueRange(minDistance, maxDistance);
	}
	
	// Rotates the preview so the image stays upright for the current screen rotation, using camera
	// 0's sensor orientation; below Gingerbread it does nothing.
	final private void setCameraOrientation(int displayRotation) {
		// Ustawienia kamery
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(0, info);
			int degree = 0;
			switch (displayRotation) {
			case Surface.ROTATION_90:
				degree = 90;
				break;
			case Surface.ROTATION_180:
				degree = 180;
				break;
			case Surface.ROTATION_270:
				degree = 270;
				break;
			}
			       
			int result;
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				// A front camera with orientation 270 at rotation 0 gives 270 here, then 90 after
				// the mirroring step.
				result = (info.orientation + degree) % 360;
				result = (360 - result) % 360;  // zeby skompensowac lustrzane odbicie
			} else {
				// A back camera with orientation 90 at display rotation 90 gives (90 - 90 + 360) %
				// 360 = 0.
				result = (info.orientation - degree + 360) % 360;
			}
			
			camera.setDisplayOrientation(result);
		}
	}
	
	/*
	 * Otworzenie kamery
	 */
	private Camera openCamera() {
		Camera cam = null;
		try {
			// A null return here means there is no camera, so the overlay and radar are hidden and
			// the user is told; a camera that fails to open is reported and null is returned.
			cam = Camera.open();
			if(cam==null){
				overlayView.setVisibility(View.GONE);
	    		View v = findView(ViewIds.radar_layout);
	    		v.setVisibility(View.GONE);
	    		v.invalidate();
	    		overlayView.invalidate();
	    		getNavigator().showMessageWithNeutral(getString(StringIds.IDS_INFORMATION),
		                getString(StringIds.IDS_DEVICE_WITHOUT_CAMERA),
		                getString(StringIds.IDS_MESSAGE_OK),
		                new CloseDialogClickListener(this));

	    	}
		} catch (Exception e) {
			// The error is reported with code 5758 and cam stays null, so onResume skips sensor
			// and location setup.
			ErrorReporter.showError(e, 5758);
		}
		
		return cam;
	}
	
	@Override
	protected final BaseController createController(Bundle bundle) {
		return new AugmentedPresenter(bundle);
	}
	
	@Override
	protected final void buildContent(BuildReason param) {
		// Rebuilds the point list from the presenter's records; null means no map data yet, and
		// the current list is kept.
		List list  = ((AugmentedPresenter) getBankingController()).getMapObjects();
		if (list != null)
		{
			//przypisz zlokalizowane obiekty z mapy do obiektów lokalizacji
			objects = new LinkedList();
			for (MapPointRecord listener : (List<MapPointRecord>) list) {
				// This Location only carries the record's coordinates; the provider name is just a
				// label.
				Location location = new Location(LocationManager.PASSIVE_PROVIDER);
				location.setLongitude(listener.getLongitude());
				location.setLatitude(listener.getLatitude());
				AugmentedPoint p = new AugmentedPoint(location, listener);
				objects.add(p);
			}
			// Without a fix yet, distances wait for the first call from the location listener.
			if (lastLocation != null)
				updateLocation(lastLocation);

			// Both views get the same list instance, so the in-place sorting and grouping in
			// updateLocation reaches both.
			overlayView.setItems(objects);
			radarView.setItems(objects);
		}
		
	}
	
	@Override
	public final int getWindowId() {
		// Matches the WindowDescription id created by AugmentedPresenter.
		return -3985;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A SearchState returned by a child under MAP_OBJECT_ACTION_TAG is passed on as this
		// screen's result with code 1 and the screen closes; any other result goes to the base
		// class.
		if(data != null && data.hasExtra("MAP_OBJECT_ACTION_TAG")){
			SearchState state = (SearchState)data.getSerializableExtra("MAP_OBJECT_ACTION_TAG");
			Intent intent = new Intent();
			intent.putExtra("MAP_OBJECT_ACTION_TAG", state);
			setResult(1, intent);
			getBankingController().closeWithReason(CloseReason.Close_By_Child_Result);
		} else{
			super.onActivityResult(requestCode, resultCode, data);	
		}
	}

	/*
	 * Zdarzenia towarzyszace cyklom zycia
	 */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		gestureDetector = new GestureDetector(getActivity(), new AugmentedTapListener(this ));
		
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.container=(ViewGroup)inflater.inflate(LayoutIds.augmented_main, null);

		cameraContainer = (FrameLayout) findView(ViewIds.camera_preview);
		
		overlayView = (AugmentedOverlayView) findView(ViewIds.overlay_view);
		radarView = (RadarView) findView(ViewIds.radar_view);
		informationLayout= (LinearLayout) findView(ViewIds.information_layout);
		
		firstInfoLine = (TextView) findView(ViewIds.info_first_line);
		secondInfoLine = (TextView) findView(ViewIds.info_second_line);
		
		leftArrowButton = (ImageButton) findView(ViewIds.info_arrow_left);
		rightArrowButton = (ImageButton) findView(ViewIds.info_arrow_right);
		
		scaleText = (TextView) findView(ViewIds.scale_textview);

		// Only the overlay forwards touches to the gesture detector; the info bar and arrows use
		// click listeners.
		overlayView.setOnTouchListener(this);
		
		rightArrowButton.setOnClickListener(new NextObjectClickListener(this));
		leftArrowButton.setOnClickListener(new PreviousObjectClickListener(this));
		informationLayout.setOnClickListener(new InfoClickListener(this));
		return this.container;
	}

	@Override
	public void onPause() {
		if (camera != null) {
			// The camera field still points at the released object, so this flag keeps
			// onSensorChanged from reorienting it.
			isLaunchingAction = true;
			camera.release();
		}
		
		super.onPause();
		
		// The preview drops its camera before its view is removed; onResume adds a fresh preview.
		cameraPreview.setCamera(null);
		cameraContainer.removeAllViews();
		
		sensorManager.unregisterListener(this);
		locationManager.removeUpdates(locationListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		cameraPreview = new CameraPreview(getActivity());
		cameraContainer.addView(cameraPreview);
		// Open camera
		camera = openCamera();
		// Cleared here because InfoClickListener and onPause set it; otherwise camera
		// reorientation would stay off after coming back.
		isLaunchingAction = false;
		// Without a camera nothing else starts here: no sensors, no location updates and no point
		// list refresh.
		if (camera != null) {
			displayRotation = getActivity().getWindowManager()
					.getDefaultDisplay().getRotation();
			setCameraOrientation(displayRotation);
			cameraPreview.setCamera(camera);

			// Sensory
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
					SensorManager.SENSOR_DELAY_FASTEST);
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_FASTEST);

			// GPS
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			// Each enabled provider first feeds its last known fix, so markers can be placed
			// before a new fix arrives, then requests updates every 5 ms with no minimum distance.
			List<String> providers = locationManager.getProviders(true);
			if (providers != null) {
				for (String provider : providers) {
					Location location = locationManager
							.getLastKnownLocation(provider);
					if (location != null)
						locationListener.onLocationChanged(location);
					locationManager.requestLocationUpdates(provider, 5, 0,
							locationListener);
				}
			}
			// Same rebuild as buildContent, so a resumed screen shows points the presenter has
			// already loaded.
			AugmentedPresenter presenter =(AugmentedPresenter)getBankingController();
			if(presenter != null){
				List list  = presenter.getMapObjects();
				if (list != null)
				{
					//przypisz zlokalizowane obiekty z mapy do obiektów lokalizacji
					objects = new LinkedList();
					for (MapPointRecord listener : (List<MapPointRecord>) list) {
						Location location = new Location(LocationManager.PASSIVE_PROVIDER);
						location.setLongitude(listener.getLongitude());
						location.setLatitude(listener.getLatitude());
						AugmentedPoint p = new AugmentedPoint(location, listener);
						
						objects.add(p);
					}
					if (lastLocation != null)
						updateLocation(lastLocation);

					overlayView.setItems(objects);
					radarView.setItems(objects);
				}
			}
		} 
	}

	
	@Override
	public void onSensorChanged(SensorEvent evt) {
		// Each event updates only its own sensor's array; the orientation below combines the
		// latest of both.
		synchronized (this) {
			switch (evt.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				gravity = evt.values.clone();
				
				
			    // Each axis is Kalman-filtered, then blended into the running average with
			    // FrameTimer's factor, 0.01 for very short frames up to 0.11 for frames of 1/15 s
			    // or longer.
			    accelerometerFilter.smooth(gravity, frameTimer.getSmoothingFactor());
			    for(int i = 0; i < gravity.length; i++)
			    	gravity[i] = accelerometerFilter.smoothed[i];
			    
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				geomagnetic = evt.values.clone(); 
				
				
				magnetometerFilter.smooth(geomagnetic, frameTimer.getSmoothingFactor());
			    for(int i = 0; i < geomagnetic.length; i++)
			    	geomagnetic[i] = magnetometerFilter.smoothed[i];
			    
				break;
			default:
				break;
			}
		}
		
		// Returns false when the two vectors give no usable orientation; nothing below runs then
		// and the views keep their last values.
		boolean success = SensorManager.getRotationMatrix(rotationMatrix,
				null, gravity, geomagnetic);

		
		if (success) {
			// Swapping Y and Z measures orientation along the camera's viewing direction with the
			// device held upright rather than lying flat.
			SensorManager.remapCoordinateSystem(rotationMatrix,
					SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedMatrix);
			
			SensorManager.getOrientation(remappedMatrix, orientation);
		
			float azimuth = AugmentedOverlayView.normalizeAngle((float) Math.toDegrees(orientation[0])); 
			float pitch = (float) Math.toDegrees(orientation[1]);
			float roll = (float) Math.toDegrees(orientation[2]);
			
			if(getActivity() != null){
				int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
				
				// A screen turn updates the stored rotation; while the camera is missing or
				// released this event ends here and the views are not updated.
				if(rotation != displayRotation) {
					displayRotation = rotation;
					if(camera == null || isLaunchingAction)
						return;
					setCameraOrientation(displayRotation);
				}
				
				// Roll is shifted by the screen rotation so it is measured against the current
				// screen edges; with ROTATION_180 a roll of 30 becomes -150.
				switch (displayRotation) {
			        // lewa góra do dołu
			        case Surface.ROTATION_90:
			        	roll += 90.0f;
			        	break;
			        //gora do dolu
			        case Surface.ROTATION_180:
			        	roll -= 180 * Math.signum(roll);
			        	break;
			        //dol do gory
			        case Surface.ROTATION_270:
			        	roll -= 90.0f;
			        	break;
			        default:
			        	break;
				}
			
			// Keeps roll within -180..180; ROTATION_90 with roll 120 gives 210, wrapped to -150.
			if(roll>180)
				roll-=360;
			if(roll<-180)
				roll+=360;
			
			DisplayMetrics m = getActivity().getResources().getDisplayMetrics();
			
			int screenWidth= m.widthPixels;
			int screenHeight=m.heightPixels;
	
			
			
			double fieldOfViewH=55.2;
			double fieldOfViewW=42.8;
			
			double fieldOfViewX=0.0;
			double fieldOfViewY=0.0;
				
				// cieciwy lukow odpowiadajacych katom widzenia kamery na okregu jednostkowym
				double chordH=Math.sqrt(2-2*Math.cos(Math.toRadians(fieldOfViewH)));
				double chordW=Math.sqrt(2-2*Math.cos(Math.toRadians(fieldOfViewW)));
				double d=Math.sqrt((chordH*chordH)+(chordW*chordW));
				// Inverts chord = sqrt(2 - 2 cos t) for the diagonal d whose legs are both chords;
				// with 55.2 and 42.8 this gives about 72.3 degrees.
				double fieldOfView3=Math.toDegrees(Math.acos(((d*d)-2)/-2));
				// Angle of the screen diagonal from its vertical edge, in degrees; 1080 by 1920
				// gives about 29.4.
				double a=Math.toDegrees(Math.atan(((double)screenWidth/(double)screenHeight)));
				// Roll folded into 0..90, so 120 counts as 60.
				float alpha=Math.abs(roll);

				if(alpha>90)
					alpha=180-alpha;
				
		
				// X changes piecewise linearly with alpha, from fieldOfViewW at 0 to fieldOfView3
				// at a and to fieldOfViewH at 90; Y below goes from fieldOfViewH at 0 to
				// fieldOfView3 at 90 - a and to fieldOfViewW at 90.
				if(alpha<a)
					fieldOfViewX=((fieldOfView3-fieldOfViewW)/a)*alpha+fieldOfViewW;
				else
					fieldOfViewX=((fieldOfView3-fieldOfViewH)/(90-a))*Math.abs(90-alpha)+fieldOfViewH;
				
				
				if(alpha<(90-a))
					fieldOfViewY=((fieldOfView3-fieldOfViewH)/(90-a))*alpha+fieldOfViewH;
				else
					fieldOfViewY=((fieldOfView3-fieldOfViewW)/a)*Math.abs(90-alpha)+fieldOfViewW;
				
				double results[] = {fieldOfViewY,fieldOfViewX};
					
				//Zamiana dla portretu
				if(screenWidth<screenHeight){
					double swap=results[0];
					results[0]=results[1];
					results[1]=swap;
				}
				
				overlayView.setHeading(azimuth);
				overlayView.setTilt(pitch);
				overlayView.setRoll(roll);
				overlayView.setFieldOfView(results[0], results[1]);
				
				// tick times the gap since the last oriented event, setting the smoothing factor
				// for the next readings, and can invalidate the overlay.
				frameTimer.tick();
		
				// The radar receives the corrected roll as its heading and only the first
				// field-of-view value.
				radarView.setHeading(roll);
				radarView.setAzimuth(azimuth);
				radarView.setFieldOfView(results[0]);
				radarView.invalidate();
			}
		}
	}
	/**
	 * Metoda wykrywajaca dotyk na widoku
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
        // AugmentedTapListener accepts onDown, so the detector keeps the gesture and can report
        // the tap.
        return gestureDetector.onTouchEvent(event);
	}

}
