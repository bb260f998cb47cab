package update;

import android.os.AsyncTask;

import update.UpdateResponse.ResultCode;

/**
 * 升级模块的网络通信类，提供同步和异步发送请求的方法
 */
public class UpdateSender extends BaseTransport{

	/** Logging tag */
    private static final String TAG = UpdateSender.class.getName();

    /**
     * Call this method to synchronously send a request.
     * @param req The request to be sent
     * @return The result code
     */
    public ResultCode send(UpdateRequest req)
    {
    	// execute yields null when no response could be obtained; that case is reported as FAIL,
    	// so callers never get a null result code.
    	UpdateResponse response = execute(req, UpdateResponse.class);
		return response == null ? ResultCode.FAIL : response.resultCode;

    }

    /**
     * Call this method to asynchronously send a request.
     * @param req The request to be sent
     * @param listener The listener to receive the result
     */
    public void sendAsync(UpdateRequest req, UpdateListener listener)
    {
    	// Failures while creating or starting the task land in the catch below instead of reaching
    	// the caller.
    	try
		{
			SendTask task = new SendTask(req, listener);
			task.execute();
		}
		catch (Exception e)
		{
			UpdateLog.error(TAG, "", e);
			
			// On this path the listener gets FAIL on the calling thread, with no onStart before
			// it.
			if (listener != null)
			{
				listener.onResult(ResultCode.FAIL);
			}
		}
    }
    
    /**
     * Represents a listener of UpdateSender
     */
    public interface UpdateListener
    {
        /**
         * Called before the request runs, only when the task started.
         */
        void onStart();
        
        /**
         * Receives FAIL both for a missing response and for a task that could not start.
         */
        void onResult(ResultCode resultCode);
    }

    /**
     * The implementation for asynchronous sending
     */
    private class SendTask extends AsyncTask<Integer, Integer, ResultCode>
    {
        private UpdateRequest request;
        private UpdateListener listener;
    
        public SendTask(UpdateRequest request, UpdateListener listener)
        {
        	this.request = request;
        	this.listener = listener;
        }
    
        @Override
        protected void onPreExecute()
        {
	    	// The listener is optional; every callback checks for null.
	    	if (listener != null)
	    	{
	    		listener.onStart();
	    	}
	    }
    
        protected void deliverResult(ResultCode result)
        {
	        if (listener != null)
	        {
	        	listener.onResult(result);
	        }
        }
    
		@Override
		protected ResultCode doInBackground(Integer... params)
		{
			// Reuses the synchronous path, so the null response to FAIL mapping also applies here.
			return send(request);
		}
	
		@Override
		protected void onPostExecute(ResultCode result)
		{
			deliverResult(result);
		}
    }
}
