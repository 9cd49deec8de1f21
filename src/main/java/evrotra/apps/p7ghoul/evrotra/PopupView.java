package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopupView extends LinearLayout{
	private int mMaxWidth = 700;
	
	private TextView tex;
	private ImageButton im;
	public float screenWidth;
	public float screenHeight;
	private String msg;
	
	public PopupView(Context context, int screenWidth, int screenHeight) {
		super(context);
		msg = "temp";
		//Store the screen width and height
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		
		this.setOrientation(HORIZONTAL);
		
		createLayoutElements(this, context);
	}

	private void createLayoutElements(LinearLayout lay, Context context){
		
		//Sets the background of the layout, also containing window for the textview
		lay.setBackgroundResource(R.drawable.popup_bg);
		
		
		//Making the textview that displays the message 
		tex = new TextView(context);
		tex.setBackgroundResource(R.drawable.popup_text_bg);
		tex.setPadding(40,  40, 40, 40);
		tex.setGravity(Gravity.CENTER);
		
		tex.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f);
		
		
		//Leaves room for the continue button within the maximum width
		tex.setWidth(mMaxWidth - 250);
		tex.setText(msg);
		lay.addView(tex);
		
		//Making the nextbutton
		im = new ImageButton(context);
		im.setBackgroundResource(R.drawable.popup_continue);

		//Set the OnClickListener to make it invisible
		im.setOnClickListener(new OnClickListener(){
			public void onClick(View v){setInvisible();};
		});
		
		
		lay.setGravity(Gravity.CENTER);
		lay.addView(im);
		
		
	}
	public void setText(String newMsg){
		msg = newMsg;
		tex.setText(msg);
	}
	private void setInvisible(){
		this.setVisibility(View.GONE);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getMeasuredWidth() > mMaxWidth){
			setMeasuredDimension(mMaxWidth, getMeasuredHeight());
		}
	}
}
