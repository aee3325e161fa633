/*
 * Sends an HTTP POST off the UI thread and hands the response body to a ResponseCallback.
 * doInBackground passes its arguments to postRequest, which uses the first one as the URL and
 * sends any form parameters set earlier through setParams. onPostExecute then gives the returned
 * string to the callback on the UI thread. setParams has to be called before execute for the
 * parameters to be sent, because params is read only while the request runs.
 */
package com.jaltanix.SixerCricketHero.support;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

public final class UserRegistrationTask extends AsyncTask
{
        public static int CODE_ONE = 1;
        public static int CODE_TWO = 2;
        public static int CODE_THREE = 3;
        public static int CODE_FOUR = 4;
        public static int CODE_FIVE = 5;
        public static int CODE_SIX = 6;
        public static int CODE_SEVEN = 7;
        
        public int paramsState = 0;    
        public String url = "";
            
    private String postRequest(String... strings)
    {
        // Only the first argument is used, and the URL is also kept in the public url field.
        url = strings[0];
        
        StringBuilder builder = new StringBuilder();        
                
        HttpClient httpClient = new DefaultHttpClient();    
        HttpPost httpPost = new HttpPost(url);
        // Any exception, including a failed connection, is swallowed, and whatever text was read
        // up to that point is returned.
        try
        {
                // If no params were set, the POST is sent with no body.
                if(params != null)
                	httpPost.setEntity(new UrlEncodedFormEntity(params));
                        
                HttpResponse response = httpClient.execute(httpPost, new BasicHttpContext());
                
                HttpEntity entity = response.getEntity();
                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();
                // The body is read only for status 200; any other status leaves the builder empty.
                if (statusCode == 200)
                {                         
                        BufferedReader content = new BufferedReader(new InputStreamReader(entity.getContent()));                    
                        String line;                    
                        while ((line = content.readLine()) != null)
                        {
                            // A newline is appended to each line, so the result ends with a
                            // newline even if the body did not.
                            builder.append(line).append("\n");
                        }
                }
                
                // Releases the entity's content whether or not it was read.
                entity.consumeContent();
        }
        catch (Exception e)
        {
        }
        finally
        {
                // Closes the connection, also when reading the body failed.
                httpClient.getConnectionManager().shutdown();
        }
        
        return builder.toString();
    }

        
    @Override

    protected final Object doInBackground(Object... urls)
    {
        return postRequest((String[])urls);
    }
    

	@Override	
	protected final void onPostExecute(Object result)
	{
		// Runs on the UI thread with the string returned by doInBackground; callback must be
		// non-null.
		callback.onResult(result);
	}
    
    public UserRegistrationTask(ResponseCallback callback)
    {
        super();
            this.callback = callback;
    }
    
    public final void setParams(List newParams)
    {
    	params = newParams;
    	// paramsState records that parameters were supplied; nothing in this class sets it back to
    	// 0.
    	paramsState = 1;
    }

    /**
     * Null until setParams is called; postRequest reads it on the background thread.
     */
    private List params = null;
    private ResponseCallback callback;

}
