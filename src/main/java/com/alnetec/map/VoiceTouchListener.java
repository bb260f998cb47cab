/*
 * Touch handler for a member's voice buttons that records while the finger is down and sends the
 * clip on release. A press starts the recorder under a wake lock, and dragging above the button's
 * top edge switches the hint to cancel. Lifting either discards the clip or stops and sends it,
 * and any other action cleans up. The target user and chat type are written into the activity on
 * every event. The sliding layout's touch is turned back on when a release or another action ends
 * the gesture.
 */
package com.alnetec.map;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.adapter.VoicePlayClickListener;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.renrizo.activity.R;
import com.easemob.chatuidemo.adapter.MapGroupAdapter;

class VoiceTouchListener implements OnTouchListener {
    private final int position;
	final MapGroupAdapter adapter;

    VoiceTouchListener(MapGroupAdapter adapter,int position) {
        this.adapter = adapter;
		this.position =position;
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onTouch(View v, MotionEvent event) {
      // Touching one's own entry only shows a toast and returns false, so nothing is recorded.
      if(adapter.members.get(position).getUsername().equals(DemoApplication.getInstance().getHXId())){
			Toast.makeText(adapter.context, "不能给自己发信息", Toast.LENGTH_SHORT).show();
			return false;
		}
        // These writes happen on every event, not just the press. The button id decides chatType,
        // and only the hutong button locks the sliding layout.
        adapter.activity.toChatUsername=adapter.members.get(position).getUsername();
		if(v.getId()==R.id.iv_bottom_bar_hutong){
			adapter.activity.chatType=2;
			adapter.activity.group_sliding_layout.setTouchEnabled(false);
		}else{
			adapter.activity.chatType=1;
		}
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Without external storage the press is refused and the sliding layout is unlocked
            // again.
            if (!CommonUtils.isExitsSdcard()) {
                String st4 = adapter.activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
                Toast.makeText(adapter.activity, st4, Toast.LENGTH_SHORT).show();
                adapter.activity.group_sliding_layout.setTouchEnabled(true);
                return false;
            }
            
            try {
                v.setPressed(true);
                // The wake lock is taken before recording starts. If any step throws, the catch
                // releases the lock when it is held and discards the recording, so a failed start
                // does not keep the lock.
                adapter.activity.wakeLock.acquire();
                if (VoicePlayClickListener.isPlaying)
                    VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                adapter.activity.recordingContainer.setVisibility(View.VISIBLE);
                adapter.activity.recordingHint.setText(adapter.activity.getString(R.string.move_up_to_cancel));
                adapter.activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                adapter.activity.voiceRecorder.startRecording(null, adapter.activity.toChatUsername, adapter.activity.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                v.setPressed(false);
                if (adapter.activity.wakeLock.isHeld())
                	adapter.activity.wakeLock.release();
                if (adapter.activity.voiceRecorder != null)
                	adapter.activity.voiceRecorder.discardRecording();
                adapter.activity.recordingContainer.setVisibility(View.INVISIBLE);
                Toast.makeText(adapter.activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                return false;
            }

            // Returning true consumes the press, so the following move and up events are handled
            // here.
            return true;
        case MotionEvent.ACTION_MOVE: {
            // Y is relative to the touched view, so a negative value means the finger is above its
            // top edge, which marks the gesture for cancelling.
            if (event.getY() < 0) {
            	adapter.activity.recordingHint.setText(adapter.activity.getString(R.string.release_to_cancel));
            	adapter.activity.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
            } else {
            	adapter.activity.recordingHint.setText(adapter.activity.getString(R.string.move_up_to_cancel));
            	adapter.activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
            }
            return true;
        }
        case MotionEvent.ACTION_UP:
            v.setPressed(false);
            adapter.activity.recordingContainer.setVisibility(View.INVISIBLE);
            if (adapter.activity.wakeLock.isHeld())
            	adapter.activity.wakeLock.release();
            // The same above-the-top test used during the drag decides between discarding and
            // sending.
            if (event.getY() < 0) {
                // discard the recorded audio.
            	adapter.activity.voiceRecorder.discardRecording();

            } else {
                // stop recording and send voice file
                String st1 = adapter.activity.getResources().getString(R.string.Recording_without_permission);
                String st2 = adapter.activity.getResources().getString(R.string.The_recording_time_is_too_short);
                String st3 = adapter.activity.getResources().getString(R.string.send_failure_please);
                try {
                    int length = adapter.activity.voiceRecorder.stopRecoding();
                    // A positive length sends the file with the length as a string, -1011 gets its
                    // own toast, and any other value is reported as too short.
                    if (length > 0) {
                    	adapter.activity.sendVoice(adapter.activity.voiceRecorder.getVoiceFilePath(),adapter.activity.voiceRecorder.getVoiceFileName(adapter.activity.toChatUsername),
                                Integer.toString(length), false);
                    } else if (length == -1011) {
                        // no recording permission
                        Toast.makeText(adapter.activity.getApplicationContext(), st1,  Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(adapter.activity.getApplicationContext(), st2, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
					Toast.makeText(adapter.activity,st3,Toast.LENGTH_SHORT).show();
                }

            }
            adapter.activity.group_sliding_layout.setTouchEnabled(true);
            return true;
        default:
        	// Any other action, such as a cancel, hides the recording UI, releases the wake lock
        	// if held, discards the recording and unlocks the sliding layout.
        	adapter.activity.recordingContainer.setVisibility(View.INVISIBLE);
            if (adapter.activity.wakeLock.isHeld())
            	adapter.activity.wakeLock.release();
            if (adapter.activity.voiceRecorder != null)
            	adapter.activity.voiceRecorder.discardRecording();
            adapter.activity.group_sliding_layout.setTouchEnabled(true);
            return false;
        }
    }

}
