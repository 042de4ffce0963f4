/*
 * Freehand drawing surface. Each finger stroke becomes a smoothed Path that is drawn live, and
 * when the finger lifts the path is committed into an offscreen bitmap that onDraw paints beneath
 * the live path. The brush's look is set once in the constructor from MainActivity's static
 * settings: color, size, glow, holographic and dashed. Touches do nothing unless
 * MainActivity.isDrawingMode is true. Because paint is static, every DrawingView shares one Paint,
 * and the settings of the most recently constructed view apply to all.
 */
package com.solrotia.phototocartoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.solrotia.phototocartoon.activities.MainActivity;

import java.util.Random;

public final class DrawingView extends View implements View.OnTouchListener {
	/**
	 * Until onSizeChanged runs, this canvas has no bitmap behind it; afterwards it draws into
	 * bitmap.
	 */
	private Canvas canvas;
	private Path path;
	private Bitmap bitmap;
	
	private static Paint paint;
	/**
	 * The last point added to the path, which the next quadTo uses as its control point.
	 */
	private float touchX, touchY;
	
	public DrawingView( Context context ) {		
		super( context );
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setOnTouchListener( this );
		this.setDrawingCacheEnabled( true );			
		this.setBackgroundColor( Color.TRANSPARENT );
		
		// paint
		paint = new Paint( Paint.DITHER_FLAG );
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap( true );	
		paint.setColor( MainActivity.brushColor );
		
		// canvas + path
		canvas = new Canvas();
		path = new Path();		
			
		// paint
		new Paint( paint );
		paint.setStyle( Paint.Style.STROKE );
		
		// glow
		if ( MainActivity.glowBrush ) {
			// Glow radius grows with MainActivity.brushSize; for example 20 gives a radius of 20/4 + 6
			// = 11.
			paint.setShadowLayer( MainActivity.brushSize/4 + 6, 0, 0, paint.getColor() );
		}
		
        // holographic shadows
        if ( MainActivity.holographicBrush ) {
    		final Random random = new Random();    		
    		final float rx = random.nextFloat();
    		final float ry = random.nextFloat();
    		final float rz = random.nextFloat();
    		    		
            // shadow - random
    		final Random shadowRandom = new Random();
    		// Holographic mode replaces the chosen brush color with a fixed pale tint and gives
    		// the shadow a random opaque color. This replaces any glow shadow set above.
    		paint.setColor( Color.rgb( 252, 254, 218 ) );
    		paint.setShadowLayer( MainActivity.brushSize/4 + 6, 0.0f, 0.0f,
    							  Color.rgb( shadowRandom.nextInt( 256 ), shadowRandom.nextInt( 256 ),
    									     shadowRandom.nextInt( 256 ) ) );
        }
		
		if ( MainActivity.dashedBrush ) {
			// Each dash is drawn 10 px on then 40 px off, starting at phase 0.
			paint.setPathEffect( new DashPathEffect( new float[] { 10, 40 }, 0) );
		}
		paint.setStrokeJoin( Paint.Join.ROUND );	
		paint.setStrokeCap( Paint.Cap.ROUND );
		// Stroke width follows the same brushSize/4 scale; 20 gives a width of 6.
		paint.setStrokeWidth( MainActivity.brushSize/4 + 1 );
		// Applied after the color, so the stroke is slightly translucent (220 of 255) whatever
		// color was set.
		paint.setAlpha( 220 );	
	}
	
	@Override
	protected final void onDraw( final Canvas canvas ) {
		super.onDraw( canvas );
	    // bitmap holds every committed stroke, and the stroke still in progress is drawn on top of
	    // it.
	    canvas.drawBitmap( bitmap, 0, 0, paint );
	    canvas.drawPath( path, paint );
	}
	
	@Override
	protected final void onSizeChanged( final int width, final int height,
								 		final int oldWidth, final int oldHeight ) {
		super.onSizeChanged( width, height, oldWidth, oldHeight );
		// A size change replaces the bitmap with a blank one, so strokes committed earlier are
		// dropped.
		bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
		canvas = new Canvas( bitmap );
	}
	
	/**
	 * Finger movement under 4 px on both axes adds no segment, which keeps tiny jitters out of the
	 * path.
	 */
	private static final float TOUCH_TOLERANCE = 4;
			
	@Override
	public final boolean onTouch( final View view, final MotionEvent motionEvent ) {
		final float x = motionEvent.getX();
		final float y = motionEvent.getY();
			 
		if ( MainActivity.isDrawingMode ) {
			// getAction is not masked, so secondary-pointer down and up events match no case and
			// are ignored.
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Clears any leftover path so each stroke starts fresh at the touch point.
					path.reset();
					path.moveTo( x, y );
	                touchX = x;
	                touchY = y;
	                
	        	    // Each new stroke draws a new random shadow color. The argb color with alpha
	        	    // 155 also replaces the alpha of 220 set in the constructor.
	        	    if ( MainActivity.holographicBrush ) {
	            		final Random random = new Random();    		
	            		final float rx = random.nextFloat();
	            		final float ry = random.nextFloat();
	            		final float rz = random.nextFloat();
            		               		
	                    // shadow - random
	            		final Random shadowRandom = new Random();
	            		paint.setColor( Color.argb( 155, 252, 254, 218 ) );
	            		paint.setShadowLayer( MainActivity.brushSize/4 + 6, 0.0f, 0.0f,
	            							  Color.rgb( shadowRandom.nextInt( 256 ), shadowRandom.nextInt( 256 ),
	            									     shadowRandom.nextInt( 256 ) ) );	                    
	        	    }
	        	    
	                invalidate();  
	        	    break;
	            case MotionEvent.ACTION_MOVE:
	                final float dx = Math.abs( x - touchX);
	                final float dy = Math.abs( y - touchY);
	                
	                if ( dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE ) {
	                    // The curve uses the previous point as its control and ends at the
	                    // midpoint. From (10,10) to (20,14) it ends at (15,12), which gives smooth
	                    // joins between segments.
	                    path.quadTo( touchX, touchY, ( x + touchX )/2, ( y + touchY )/2 );
	                    touchX = x;
	                    touchY = y;                                        
	                }
	                
	                invalidate();                
	                break;
	            case MotionEvent.ACTION_UP:
	                // Extends the curve, which stopped at the last midpoint, out to the last
	                // recorded point.
	                path.lineTo( touchX, touchY );	        
	        		
	                // commit the path to our offscreen
	                canvas.drawPath( path, paint );
	                // kill this so we don't double draw
	                path = new Path();
	                
					invalidate();
	        	    break;
			}			
		}
		
        // Always consumes the event, even when not in drawing mode, so this view keeps receiving
        // the whole gesture.
        return true;
	}	
}
