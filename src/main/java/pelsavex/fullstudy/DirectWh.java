/*
 * Composes a message for a phone number and hands it to WhatsApp through
 * NeededFunctions.openWhatsappContact. At start-up it checks which WhatsApp package is installed
 * and labels the send button to match. Four toggle flags drive the preview styling of the message
 * field and, at send time, the WhatsApp markers wrapped around each line. The normal button clears
 * all four flags. Two image buttons clear the message or replace it with plain clipboard text.
 */
package pelsavex.fullstudy;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pelsavex.fullstudy.Utills.NeededFunctions;

public class DirectWh extends AppCompatActivity {
    EditText editText_CountryCode,editTextCarrierNumber,msgET;
    ImageButton clearMsgIB,pastIB;

    /**
     * Independent toggles, so more than one can be true. The message field shows only the style of
     * the last one switched on, while sending uses the first true flag in the order italic, bold,
     * bold-italic, strikethrough.
     */
    Boolean isItalic=false,isBold=false,isBold_Italic=false,isStrikethrough=false;
    Button italicBt,boldBt,bolditalicBt,strikethroughBt,normalBt,whatsappsend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_wh);
       italicBt = findViewById(R.id.italicBt);
       boldBt = findViewById(R.id.boldBt);
       bolditalicBt = findViewById(R.id.bolditalicBt);
       strikethroughBt = findViewById(R.id.strikethroughBt);
       normalBt = findViewById(R.id.normalBt);
        whatsappsend=findViewById(R.id.whatsappsend);
        msgET=findViewById(R.id.msgET);
        editText_CountryCode =findViewById(R.id.editText_CountryCode);
        editTextCarrierNumber =findViewById(R.id.editText_carrierNumber);
        clearMsgIB=findViewById(R.id.clearMsgIB);
        pastIB=findViewById(R.id.pastIB);
        //whatsIswhatsapp installed checker

        if (NeededFunctions.isAppInstalled(this,"com.whatsapp")) {
            whatsappsend.setText("Send On Whatsapp");
            Toast.makeText(this, "com.whatsapp", Toast.LENGTH_SHORT).show();
            //whatsapp is installed
        }else if (NeededFunctions.isAppInstalled(this,"com.whatsapp.w4b")) {
            //whatsApp Business
            whatsappsend.setText("Send On Business Whatsapp");
            Toast.makeText(this, "com.whatsapp.w4b", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "no whatsapp found", Toast.LENGTH_SHORT).show();
            whatsappsend.setText("no whatsapp found");
        }

        italicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isItalic=!isItalic;
                // Switching on resets all four style buttons to black and then marks this one red.
                // Switching off sets the typeface back to normal and unmarks only this button.
                if(isItalic){
                    msgET.setTypeface(null, Typeface.ITALIC);
                    boldBt.setTextColor(getResources().getColor(R.color.black));
                    bolditalicBt.setTextColor(getResources().getColor(R.color.black));
                    italicBt.setTextColor(getResources().getColor(R.color.black));
                    strikethroughBt.setTextColor(getResources().getColor(R.color.black));

                    italicBt.setTextColor(getResources().getColor(R.color.red));
                }else{
                    msgET.setTypeface(null, Typeface.NORMAL);
                    italicBt.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });

        boldBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBold=!isBold;
                if(isBold){
                    msgET.setTypeface(null, Typeface.BOLD);
                    boldBt.setTextColor(getResources().getColor(R.color.black));
                    bolditalicBt.setTextColor(getResources().getColor(R.color.black));
                    italicBt.setTextColor(getResources().getColor(R.color.black));
                    strikethroughBt.setTextColor(getResources().getColor(R.color.black));
                    boldBt.setTextColor(getResources().getColor(R.color.red));
                }else{
                    msgET.setTypeface(null, Typeface.NORMAL);
                    boldBt.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });

        bolditalicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBold_Italic=!isBold_Italic;
                if(isBold_Italic){
                    msgET.setTypeface(null, Typeface.BOLD_ITALIC);
                    boldBt.setTextColor(getResources().getColor(R.color.black));
                    bolditalicBt.setTextColor(getResources().getColor(R.color.black));
                    italicBt.setTextColor(getResources().getColor(R.color.black));
                    strikethroughBt.setTextColor(getResources().getColor(R.color.black));
                    bolditalicBt.setTextColor(getResources().getColor(R.color.red));
                }else{
                    msgET.setTypeface(null, Typeface.NORMAL);
                    bolditalicBt.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });

        strikethroughBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 isStrikethrough=!isStrikethrough;
                if(isStrikethrough){
                    // Strikethrough is a paint flag rather than a typeface, so it is ORed in and
                    // combines with any bold or italic typeface already on the field.
                    msgET.setPaintFlags(  msgET.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The button receives the field's flags with the strike bit set, so the button
                    // label is struck through too while the toggle is on.
                    strikethroughBt.setPaintFlags(  msgET.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    boldBt.setTextColor(getResources().getColor(R.color.black));
                    bolditalicBt.setTextColor(getResources().getColor(R.color.black));
                    italicBt.setTextColor(getResources().getColor(R.color.black));
                    strikethroughBt.setTextColor(getResources().getColor(R.color.black));
                    strikethroughBt.setTextColor(getResources().getColor(R.color.red));
                }else{
                    // Clearing with AND NOT removes only the strike bit and keeps every other
                    // paint flag.
                    msgET.setPaintFlags(  msgET.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    strikethroughBt.setPaintFlags(  msgET.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    strikethroughBt.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });

        normalBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chained assignment sets all four toggles false. The field's flags are
                // updated before the button's, so the button copies them with the strike bit
                // already cleared.
                isItalic=isBold=isBold_Italic=isStrikethrough=false;
                msgET.setTypeface(null, Typeface.NORMAL);
                msgET.setPaintFlags(  msgET.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                strikethroughBt.setPaintFlags(  msgET.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                boldBt.setTextColor(getResources().getColor(R.color.black));
                bolditalicBt.setTextColor(getResources().getColor(R.color.black));
                italicBt.setTextColor(getResources().getColor(R.color.black));
                strikethroughBt.setTextColor(getResources().getColor(R.color.black));

            }
        });


        whatsappsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String add_code;

                // An empty country-code field falls back to 91. The code and number are joined
                // with no separator, so an empty code with number 55501 gives 9155501.
                if (editText_CountryCode.getText().length()==0){
                    add_code = "91";
                }else{
                    add_code =editText_CountryCode.getText().toString();
                }

                String phone = add_code + editTextCarrierNumber.getText().toString();

                String message;
                String openMarker="";
                // The nested checks give precedence in the order italic, bold, bold-italic,
                // strikethrough. For example, with italic and bold both on, only underscores are
                // used.
                if(isItalic){
                 openMarker="_";
                }else{
                    if(isBold){
                        openMarker="*";
                    }else{
                        if(isBold_Italic){
                            openMarker="*_";
                        }else{
                            if(isStrikethrough){
                                openMarker="~";
                            }else{
                                openMarker="";
                            }
                        }
                    }
                }
                // bold-italic closes its markers in reverse order
                String closeMarker=openMarker.equals("*_") ? "_*" : openMarker;
                //add the markers at the start and end of every line

                message = openMarker+msgET.getText().toString().replace("\n",closeMarker+"\n"+openMarker)+closeMarker;


                // The message passed here has the opening marker before every line and the closing
                // marker after it. With bold-italic, the lines hi and yo become *_hi_*, newline,
                // *_yo_*. With no style on, the text passes through unchanged.
                NeededFunctions.openWhatsappContact(DirectWh.this,phone,message);
                // The toast shows the assembled number, not the message.
                Toast.makeText(DirectWh.this, phone, Toast.LENGTH_SHORT).show();
            }
        });

        clearMsgIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgET.setText("");
            }
        });

        pastIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Get access to the clipboard through this method

                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

//Check to ensure that the clipboard holds plain text before reading it
                String pasteData="";

                // Each failed check leaves pasteData empty, so pasting with no clip, or with a
                // clip that is not plain text, clears the message field rather than keeping its
                // text.
                if (!(clipboard.hasPrimaryClip())) {
                    pasteData="";
                } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    pasteData="";
                } else {
//If we can access the clipboard and there is content within it to access:
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                    // Only the first clip item is read, and its text replaces the whole message
                    // instead of being inserted at the cursor.
                    pasteData = item.getText().toString();
                }
                msgET.setText(pasteData);

            }
        });
    }

    /**
     * Reports whether a package is installed by asking PackageManager for its info. It branches on
     * SDK level between the flags-object overload and the int-flag overload. The lookup throws
     * NameNotFoundException for an absent package, which is turned into false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // packageName= "com.whatsapp"
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
                installed = (info != null);
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        } else {
            try {
                // packageName= "com.whatsapp"
                PackageInfo info = pm.getPackageInfo(packageName,0);
                installed = (info != null);
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }
}
