package com.prinodor.wallpaper.sweety;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * Live wallpaper service. Each engine plays a randomly chosen frame animation, drawn centred over
 * a fixed background bitmap.
 */
public class Wallpaper extends WallpaperService{
	
	
	private final Handler mHandler = new Handler();
	
	Display display;
	boolean checksBattery = false;
	boolean checksSignal = false;
	boolean usesTouch = false;
	float density = 1;	

	public Handler getHandler(){
		return mHandler;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// density keeps its default of 1 until the service's onCreate reads the default display's
		// metrics.
		density = dm.density;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	
	
		/**
		 * Drawing happens from three places: the Draw thread about every 30 ms while visible,
		 * onVisibilityChanged, and onOffsetsChanged.
		 */
		public class WallpaperEngine extends Engine
				implements SharedPreferences.OnSharedPreferenceChangeListener {
					
					private final Paint mPaint = new Paint();
					private float mCenterX;
					private float mCenterY;
					private float mOffset;
					private float mTouchX = -1;
					private float mTouchY = -1;
					SharedPreferences preferences;
					private boolean mVisible;
					private long mStartTime;
						
					Bitmap background;
					Resources res;
					Bitmap scene;
					Typeface typeFace;

					/**
					 * RGB_565 has no alpha channel and takes 2 bytes per pixel instead of 4, so
					 * bitmaps made with it are opaque.
					 */
					public final Bitmap.Config FAST_BITMAP_CONFIG = Bitmap.Config.RGB_565;

					
					AnimationManager aniManager = new AnimationManager();
					
					WallpaperEngine() {
						//Start Up Stuff Setup
						mPaint.setAntiAlias(true);
						mPaint.setStrokeCap(Paint.Cap.ROUND);
						mPaint.setStyle(Paint.Style.STROKE);
						res = getResources();
						background = loadBitmap(res.getDrawable(R.drawable.background),FAST_BITMAP_CONFIG);
						mStartTime = SystemClock.elapsedRealtime();
						
						

						try{
							// If the font fails to load, the exception is swallowed and the paint
							// keeps its default typeface.
							typeFace = Typeface.createFromAsset(getAssets(), "fonts/ARIAL.TTF");
							mPaint.setTypeface(typeFace);

						}catch(Exception e){}
						// This name must match the one WallpaperSettings sets on its
						// PreferenceManager, or changes made there never reach this listener.
						preferences = getSharedPreferences ("wallpapersettings", Context.MODE_PRIVATE);
						preferences.registerOnSharedPreferenceChangeListener(this);
						// Called once with a null key, so start-up goes through the same path as a
						// later change.
						onSharedPreferenceChanged(preferences, null);	
						mPaint.setFakeBoldText(false);
						mPaint.setStrokeWidth(0);
						mPaint.setTextSize(16);
						
						// The thread starts before the surface exists. It stays idle until
						// onVisibilityChanged sets mVisible.
						draw.start();
					}
					
					/**
					 * The first pass reads only the bounds. The second pass decodes at sample size
					 * 1, which is full resolution, into a purgeable bitmap whose pixel memory the
					 * system may reclaim.
					 */
					private Bitmap decodeBitmap(int resourceID){

						//First get the dimensions of the bitmap.
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inJustDecodeBounds = true;
						BitmapFactory.decodeResource(res, resourceID, o);
						int scale = 1;
						int SIZE = 0;
						if(isLandscape){
							SIZE = screen_width;
						}
						else{
							SIZE = screen_height;
						}
						if (o.outHeight <= SIZE) {
							int width_tmp = o.outWidth;
						}

						//Decode the image at the chosen scale
						BitmapFactory.Options o2 = new BitmapFactory.Options();
						o2.inSampleSize = scale;
						o2.inPurgeable = true;
						return BitmapFactory.decodeResource(res, resourceID, o2);
						

					}	
					
					/**
					 * The drawable needs a positive intrinsic size. Drawables without one report
					 * -1, and createBitmap rejects widths or heights of 0 or less.
					 */
					public Bitmap loadBitmap(Drawable sprite, Bitmap.Config bitmapConfig) { 
						int width = sprite.getIntrinsicWidth(); 
						int height = sprite.getIntrinsicHeight(); 
						Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);

						Canvas canvas = new Canvas(bitmap); 
						sprite.setBounds(0, 0, width, height);
						sprite.draw(canvas); 
						return bitmap; 
					} 	
					
					@Override
					public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}
					
					 @Override
					 public void onCreate(SurfaceHolder surfaceHolder) {
						 
						 super.onCreate(surfaceHolder);
						 // Touch delivery is opt-in. With usesTouch false, onTouchEvent is never
						 // called.
						 if(usesTouch)
							 setTouchEventsEnabled(true);
					 }
					 
					 @Override
					 public void onDestroy() {
						 
						 super.onDestroy();
						 draw.interrupt();
					 }
					 
					 @Override
					 public void onVisibilityChanged(boolean visible) {
						 mVisible = visible;
						 if (visible) {
							 // Draws at once so the surface doesn't show a stale frame until the
							 // thread's next tick.
							 drawFrame();
						 }
					 }
					 
					 @Override
					 public void onSurfaceChanged(SurfaceHolder holder, int format,
							 int width, int height) {
						 
						 super.onSurfaceChanged(holder, format, width, height);
						 mCenterX = width/2f;
						 mCenterY = height/2f;
						 // Size and orientation are stored before aniManager.init() below, so
						 // decodeBitmap sees the new surface.
						 screen_height = height;
						 screen_width = width;
						 if(width > height)
							 isLandscape = true;
						 else
							 isLandscape = false;
						 
						 // Every surface change starts over with a fresh random animation.
						 synchronized(this){
							 aniManager = new AnimationManager();
							 aniManager.init();
						 }
						 
						 try{
							 drawFrame();
						 }catch(Exception e){}
						 
					 }
					 
					 @Override
					 public void onSurfaceCreated(SurfaceHolder holder) {
						 super.onSurfaceCreated(holder);
					 }
					 
					 @Override
					 public void onSurfaceDestroyed(SurfaceHolder holder) {
						 super.onSurfaceDestroyed(holder);
						 // Stops the draw thread from locking a surface that is gone.
						 mVisible = false;
					 }
					 
					 @Override
					 public void onOffsetsChanged(float xOffset, float yOffset,
							 float xStep, float yStep, int xPixels, int yPixels) {
						 mOffset = xPixels*.5f;
						
						 drawFrame();
					 }

					 @Override
					 public void onTouchEvent(MotionEvent event) {
						 
						 
						 // -1 means no touch point. A move clears it, and any other action records
						 // the coordinates.
						 if (event.getAction() == MotionEvent.ACTION_MOVE) {
							 mTouchX = -1;
							 mTouchY = -1;
						 } else {
							 mTouchX = event.getX();
							 mTouchY = event.getY();
						 }
						 super.onTouchEvent(event);
					 }
					 
					 /**
					  * lockCanvas returns null while the surface isn't ready. The finally block
					  * posts only a canvas that was actually locked, and any exception drops that
					  * frame.
					  */
					 synchronized void drawFrame() {
						 final SurfaceHolder holder = getSurfaceHolder();

						 Canvas c = null;
						 try {
							 c = holder.lockCanvas();
							 if (c != null) {
								 drawBackground(c);
							 }
						 } catch(Exception e){return  ;}
						 finally {
							 if (c != null) holder.unlockCanvasAndPost(c);
						 }
						 
					 }
					 
					 long last = 0;
					 
					 void drawBackground(Canvas c) {
						 
						 long now = SystemClock.elapsedRealtime(); 
						 
						 long elapsed = now - last; 
						 
						 // The first frame, and any gap over 250 ms, counts as 0, so time spent
						 // hidden never counts toward timeToNextAnimation. For example, hidden 10
						 // s and then shown adds 0, not 10000.
						 if (last == 0){ 
							 elapsed = 0;
						 }
						 
						 if (elapsed > 250){
							 elapsed = 0; 
						 	}
						 
						 //Update the animation clock
						 aniManager.update(elapsed);
						 
						 
						 //Test for complete animation
						 if(aniManager.activeAnimation.getIsAnimationComplete()){
							 //If the animation has a next, get the next... else get a new animation
							 if(aniManager.activeAnimation.hasNextAnimation){
								 // Completion is checked before a frame is taken, so an animation
								 // that finished on the previous tick is replaced first. Switching
								 // to the follow-up bypasses getNewAnimation, so both manager
								 // fields then point at the same Animation.
								 aniManager.activeAnimation = aniManager.activeAnimation.getNextAnimation();
							 }
							 else 
								 aniManager.getNewAnimation();
						 }
						 
						 // Frame timing uses absolute elapsedRealtime values, not the clamped
						 // elapsed.
						 scene = aniManager.activeAnimation.getNextFrame(now).bitmap;

						 // The background is placed at the scene's centred offset, by the scene's
						 // size, not its own. For example, on a 480x800 surface a 200x300 scene
						 // puts both at (140, 250).
						 c.drawBitmap(background, mCenterX-(scene.getWidth()/2), mCenterY-(scene.getHeight()/2), mPaint);
						 
						 c.drawBitmap(scene, mCenterX-(scene.getWidth()/2), mCenterY-(scene.getHeight()/2), mPaint); 
						 
						 last = now; 
					 }
					 
					int screen_height = 0;
					int screen_width = 0;
					boolean isLandscape = false;
					 
					float textWidth = 0;
					float textHeight = 0;
					Random r = new Random();
					
					
					/**
					 * Ordered frames with a current index. At the last frame the flags decide
					 * whether to reverse, loop to 0, or mark the animation complete. It needs at
					 * least one frame, because getNextFrame reads index currentFrame.
					 */
					public class Animation{
						int currentFrame = 0;
						Random rand = new Random();
						boolean hasNextAnimation = false;
						boolean animationComplete = false;
						boolean repeating = true;
						boolean hasPreviousAnimation = false;
						boolean reverseWhenCompleted = false;
						boolean autoReverse = false;
						
						ArrayList<AnimationFrame> animation = new ArrayList<AnimationFrame>();										
						Animation nextAnimation;
						Animation previousAnimation;
						
						//Set All The Animation Frames Like This... Presets...
						public void setDefaultTimeToNextFrame(int time){							
							for(AnimationFrame af : animation)
								af.setTimeToNextFrame(time);							
						}
						
						//Get Whether its repeating or not
						public boolean getIsRepeating(){ return repeating; }
						
						//Sets if the current animation is repeating
						public void setIsRepeating(boolean b){ repeating = b; }
						
						//Get Is Animation animationComplete
						public boolean getIsAnimationComplete(){ return animationComplete; }
						
						//Sets If the animation is complete
						public void setIsAnimationComplete(boolean a){ animationComplete = a;}
						
						//Get Boolean If Animation has a next animation
						public boolean getHasNextAnimation(){return hasNextAnimation;}
						
						//Set Boolean if It has a next animation
						public void setHasNextAnimation(boolean a){hasNextAnimation = a;}
						
						//Get Boolean If It has a previous animation
						public boolean getHasPreviousAnimation(){return hasPreviousAnimation;}
						
						//Set If It has a previous animation
						public void setHasPreviousAnimation(boolean p){hasPreviousAnimation = p;}
						
						//Get If It's reversed when Complete
						public boolean getReverseWhenCompleted(){return reverseWhenCompleted;}
						
						//Boolean For Jumping Back to first frame from the end, or 
						//Reversing at the end of the animation
						//Used for a pingpong animation
						public void setReverseWhenCompleted(boolean rev){reverseWhenCompleted = rev;}
						
						//Get Auto Reverse
						//Boolean for always reversing the animation
						//Good for a pingpong animation w/o having two animations
						public boolean getAutoReverse(){ return autoReverse; }
						
						
						//Set Auto Reverse
						public void setAutoReverse(boolean auto){ autoReverse = auto; }
						
						//Get Next Animation
						public Animation getNextAnimation(){ return nextAnimation; }
					
						//Get Previous Animation
						public Animation getPreviousAnimation(){ return previousAnimation; }
						
						//Set the next destination for this animation
						//For if It doesn't loop and a new animation automatically
						//Is set to begin
						public void atCompletionGoTo(Animation n){
							nextAnimation = n;
							hasNextAnimation = true;
						}
						
						//Set the previous destination of this animation
						//For if autoreverse or reverse at completion is set true
						public void atReverseGoTo(Animation p){
							previousAnimation = p;
							hasPreviousAnimation = true;
						}
						
						public void addFrame(AnimationFrame f){
							animation.add(f);
							// The frame number is the list index at insertion. indexOf returns the
							// first match, so adding the same frame twice numbers both copies with
							// the first index.
							f.setFrameNumber(animation.indexOf(f));
						}
						
						/**
						 * currentFrame returns to 0, which is the old last frame, so playback
						 * continues backwards from where it stopped.
						 */
						public void reverse(){
							
							//Create the new animation list to hold the framees
							ArrayList<AnimationFrame> newAnimation = new ArrayList<AnimationFrame>();
							
							for(int x = animation.size() - 1; x >= 0; x--){
								AnimationFrame f = animation.get(x);
								newAnimation.add(f);
								f.setFrameNumber(newAnimation.indexOf(f));
							}
							
							//Set New Animation to current one
							animation = newAnimation;
							
							//Reset Current Frame to 0
							currentFrame = 0;
						}
											
						//For Reverse At Completion
						//Sets the where the animation would start the next "play" when it reverses
						//So if it's doing a reversing animation, then you would want to swap the nextAndPrevious
						//If its 1, 2, 3, 2, 1, 2, etc.
						//It would only be changed in 1, 2, 1, 2 
						public void reverseDestinations(){
							// Swaps the targets. Both has-flags become true even when a target is
							// null.
							Animation nextAni = getNextAnimation();
							Animation prevAni = getPreviousAnimation();
							atCompletionGoTo(prevAni);
							atReverseGoTo(nextAni);							
						}
								
						//Update current frame isn't just updating the current frame..
						//This is the function that figures out if the animation needs to be reversed..
						//This is the function that figures out if the animation is complete
						public void updateCurrentFrame(){
							
							// With 3 frames the index goes 0, 1, 2. At 2 a repeating animation
							// with no next goes back to 0, while a non-repeating one stays at 2
							// and is marked complete. Reversal happens before the completion test,
							// so a finished reversing animation is left reversed.
							if(currentFrame < animation.size() - 1){
								currentFrame++;
							}
							
							else{
								
								//Check if it reverses and if it does then reverse the aniamtion
								if(autoReverse || reverseWhenCompleted)
									reverse();
								
								//If it has an animation set to go to next (and isn't auto reversing) OR it doesn't repeat
								//The animation is complete
								if((autoReverse == false && getHasNextAnimation()) || repeating == false ){
									setIsAnimationComplete(true);
								}
								
								else{
									currentFrame = 0;
								}
							
							}
						}
						
					
						public AnimationFrame getNextFrame(long currentTime){
							
							//Get current animation frame
							AnimationFrame currentAnimationFrame = animation.get(currentFrame);
							
							//Calculate time elapsed
							long elapsedTime = currentTime - currentAnimationFrame.lastTime;
							
							//If enough time has elapsed for that frame
							//Update the frame
							
						    //If Elapsed time is greater than time to next frame						    
							AnimationFrame newAnimationFrame = null;
							
							// lastTime starts at 0, so on the first call elapsedTime is the whole
							// uptime and the frame advances at once.
							if(elapsedTime >= currentAnimationFrame.timeToNextFrame){
							    
								//If Time to next frame is randomized... then get a randomized time for the next frame
								if(currentAnimationFrame.getRandomizeTimeToNextFrame()){									
									// nextInt needs high greater than low. The bounds 3000 and
									// 7000 give 3000 to 6999 ms. The new time is stored on the
									// frame being left, so it applies the next time that frame is
									// shown.
									int tempTime = rand.nextInt(currentAnimationFrame.timeToNextFrameHighBounds - currentAnimationFrame.timeToNextFrameLowBounds) + currentAnimationFrame.timeToNextFrameLowBounds; 
									currentAnimationFrame.setTimeToNextFrame(tempTime);									
								}							
								
								//Update the current frame
								updateCurrentFrame();
								
								//Return the new current frame
								newAnimationFrame =  animation.get(currentFrame);
								// Only the frame just entered is stamped, so each frame's time is
								// measured from when it was entered.
								newAnimationFrame.lastTime = currentTime;
								
							}else{
								newAnimationFrame =  currentAnimationFrame;
							}
							
							
							return newAnimationFrame;													
						}
						
					   public void reset(){
						   for(int i =0; i < animation.size(); i++){
							   // Every frame must have a bitmap. Recycled bitmaps must not be
							   // drawn afterwards.
							   animation.get(i).bitmap.recycle();
						   }						   
						   animation.clear();
					   }													
					}
					
					public class AnimationFrame{					
						Bitmap bitmap;
						int frame = 0;
						int resourceID = 0;
						/**
						 * Times are in milliseconds, compared against elapsedRealtime differences.
						 */
						int timeToNextFrame = 100;
						
						long lastTime = 0;
						int id = 0;
						
						boolean randomizeTimeToNextFrame = false;
						int timeToNextFrameLowBounds = 50;
						int timeToNextFrameHighBounds = 150;
						
						public int getFrameNumber(){ return frame; }
						public void setFrameNumber(int f){ frame = f; }
						
						public int getResourceID(){ return resourceID; }
						public void setResourceID(int id){ resourceID = id; }
						
						public int getTimeToNextFrame(){ return timeToNextFrame; }
						public void setTimeToNextFrame(int next){
							timeToNextFrame = next;
						}
						
						public long getLastTime(){ return lastTime; }
						public void setLastTime(long last){ lastTime = last; }
						
						public Bitmap getBitmap(){ return bitmap; }
						public void setBitmap(Bitmap b){ bitmap = b; }
						
						public boolean getRandomizeTimeToNextFrame(){
							return randomizeTimeToNextFrame;
						}
						
						public void setRandomizeTimeToNextFrame(boolean a){
							randomizeTimeToNextFrame = a;
						}
						
						
						public void setBoundsForTimeToNextFrame(int low, int high){
							timeToNextFrameLowBounds = low;
							timeToNextFrameHighBounds = high;
						}
						
					}
					
					/**
					 * timeToNextAnimation is in milliseconds of visible time. 3600000 is one hour,
					 * so the looping cases change only that rarely.
					 */
					class AnimationManager{
						int timeToNextAnimation = 3600000;
						long timeElapsed = 0;
						
						Animation activeAnimation = new Animation();
						Animation followUpAnimation = new Animation();
						
						void update(long time){
							timeElapsed += time;
							
							if(timeElapsed >= timeToNextAnimation){
								getNewAnimation();
							}
								
						}
						
						void init(){
							getNewAnimation();
						}
						
						
						void getNewAnimation(){
							//Getting New Animation
							timeToNextAnimation = 3600000;
							timeElapsed = 0;
							
							// Old bitmaps are recycled before their holders are dropped. When both
							// fields share one Animation, the second reset finds an empty list.
							activeAnimation.reset();
							activeAnimation= null;
							followUpAnimation.reset();
							followUpAnimation = null;
							activeAnimation = new Animation();
							followUpAnimation = new Animation();
							// Gives 0 to 8, so the nine cases are equally likely. default shares
							// case 8.
							int ani = r.nextInt(9);		
							
							switch(ani){
							
							case 0:
									AnimationFrame ff1 = new AnimationFrame();
									ff1.setBitmap(decodeBitmap(R.drawable.awake1));
									AnimationFrame ff2 = new AnimationFrame();
									ff2.setBitmap(decodeBitmap(R.drawable.awake2));
									AnimationFrame ff3 = new AnimationFrame();
									ff3.setBitmap(decodeBitmap(R.drawable.awake3));
									
									//Set stuff
									ff1.setRandomizeTimeToNextFrame(true);
									// The first frame holds for 3 to 7 s and the other frames use
									// the default 100 ms.
									ff1.setBoundsForTimeToNextFrame(3000, 7000);
									
									activeAnimation.addFrame(ff1);
									activeAnimation.addFrame(ff2);
									activeAnimation.addFrame(ff3);								
							
									break;
									
							case 1:
							
									AnimationFrame fcry1 = new AnimationFrame();
									fcry1.setBitmap(decodeBitmap(R.drawable.feathers1));
									AnimationFrame fcry2 = new AnimationFrame();
									fcry2.setBitmap(decodeBitmap(R.drawable.feathers2));
									AnimationFrame fcry3 = new AnimationFrame();
									fcry3.setBitmap(decodeBitmap(R.drawable.feathers3));
									AnimationFrame fcry4 = new AnimationFrame();
									fcry4.setBitmap(decodeBitmap(R.drawable.feathers4));
									
									activeAnimation.addFrame(fcry1);
									activeAnimation.addFrame(fcry2);
									activeAnimation.addFrame(fcry3);
									activeAnimation.addFrame(fcry4);
									// It does not repeat, so it completes on frame 4. With no next
									// set, drawBackground then picks a new animation.
									activeAnimation.setIsRepeating(false);
									
									break;
									
							
							case 2:
									AnimationFrame fc = new AnimationFrame();
									fc.setBitmap(decodeBitmap(R.drawable.sleep));
									// A single still frame, replaced after about 1 s of visible
									// time.
									timeToNextAnimation = 1000;
									activeAnimation.addFrame(fc);								
									
									break;
								
								
							case 3:
									

									AnimationFrame f1 = new AnimationFrame();
									f1.setBitmap(decodeBitmap(R.drawable.ninja11));
									AnimationFrame f2 = new AnimationFrame();
									f2.setBitmap(decodeBitmap(R.drawable.ninja12));
									AnimationFrame f3 = new AnimationFrame();
									f3.setBitmap(decodeBitmap(R.drawable.ninja13));
									
									//Set stuff
									f1.setRandomizeTimeToNextFrame(true);
									f1.setBoundsForTimeToNextFrame(3000, 7000);
									
									activeAnimation.addFrame(f1);
									activeAnimation.addFrame(f2);
									activeAnimation.addFrame(f3);																	
								
									break;
									
							case 4:
								
									
								AnimationFrame f4 = new AnimationFrame();
								f4.setBitmap(decodeBitmap(R.drawable.ninja21));
								AnimationFrame f5 = new AnimationFrame();
								f5.setBitmap(decodeBitmap(R.drawable.ninja22));
								AnimationFrame f6 = new AnimationFrame();
								f6.setBitmap(decodeBitmap(R.drawable.ninja23));
								
								//Set stuff
								f4.setRandomizeTimeToNextFrame(true);
								f4.setBoundsForTimeToNextFrame(3000, 7000);
								
								activeAnimation.addFrame(f4);
								activeAnimation.addFrame(f5);
								activeAnimation.addFrame(f6);
								
								break;
								
								
							case 5:
								
									
								AnimationFrame f7 = new AnimationFrame();
								f7.setBitmap(decodeBitmap(R.drawable.ninja31));
								AnimationFrame f8 = new AnimationFrame();
								f8.setBitmap(decodeBitmap(R.drawable.ninja32));
								AnimationFrame f9 = new AnimationFrame();
								f9.setBitmap(decodeBitmap(R.drawable.ninja33));
								
								//Set stuff
								f7.setRandomizeTimeToNextFrame(true);
								f7.setBoundsForTimeToNextFrame(3000, 7000);
								
								activeAnimation.addFrame(f7);
								activeAnimation.addFrame(f8);
								activeAnimation.addFrame(f9);
								
								break;
								
							case 6:
								
								
								AnimationFrame f10 = new AnimationFrame();
								f10.setBitmap(decodeBitmap(R.drawable.ninja4));
								timeToNextAnimation = 1000;
								activeAnimation.addFrame(f10);
								
								break;
															
							case 7:
								
								
								AnimationFrame f11 = new AnimationFrame();
								f11.setBitmap(decodeBitmap(R.drawable.ninja51));
								AnimationFrame f12 = new AnimationFrame();
								f12.setBitmap(decodeBitmap(R.drawable.ninja52));
								AnimationFrame f13 = new AnimationFrame();
								f13.setBitmap(decodeBitmap(R.drawable.ninja53));
								
								//Set stuff
								f11.setRandomizeTimeToNextFrame(true);
								f11.setBoundsForTimeToNextFrame(3000, 7000);
								
								activeAnimation.addFrame(f11);
								activeAnimation.addFrame(f12);
								activeAnimation.addFrame(f13);
								
								break;
								
							case 8:
							default:
								

								AnimationFrame f14 = new AnimationFrame();
								f14.setBitmap(decodeBitmap(R.drawable.shower1));
								AnimationFrame f15 = new AnimationFrame();
								f15.setBitmap(decodeBitmap(R.drawable.shower2));
								AnimationFrame f16 = new AnimationFrame();
								f16.setBitmap(decodeBitmap(R.drawable.shower3));
								AnimationFrame f17 = new AnimationFrame();
								f17.setBitmap(decodeBitmap(R.drawable.shower4));
								AnimationFrame f18 = new AnimationFrame();
								f18.setBitmap(decodeBitmap(R.drawable.shower5));
								
								timeToNextAnimation = 5000;								
								activeAnimation.addFrame(f14);
								activeAnimation.addFrame(f15);
									
								
								followUpAnimation.addFrame(f16);
								followUpAnimation.addFrame(f17);
								followUpAnimation.addFrame(f18);
								
								// The active animation has a next and no autoReverse, so it
								// completes after its two frames and hands over to the follow-up.
								// The follow-up loops until 5 s of timeElapsed have passed.
								activeAnimation.atCompletionGoTo(followUpAnimation);
								break;
							}
						}
						
						
					}
					
					
					public class Draw extends Thread{
						@Override
						public void run(){
							
							// The loop ends when onDestroy interrupts it. Each pass takes 30 ms
							// plus the draw time, and the thread keeps waking while hidden.
							while(true){
								
								try{
									Thread.sleep(30);
								}catch(InterruptedException e){return;}
								
								//Don't even update if you are off the screen
								if(!mVisible){
									continue;
								}

								drawFrame();
								
							}
						}
					}
					Draw draw = new Draw();
	}
}
