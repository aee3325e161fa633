/*
 * Keeps the latest acceleration along three axes in package-visible fields. The sensor framework
 * updates them through onSensorChanged once the constructor has registered this listener.
 */
package com.jaltanix.engine.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class Accelerometer implements SensorEventListener
{

        public Accelerometer(Context context)
        {
                final SensorManager manager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
                
                // Registers only when the device has an accelerometer; otherwise the three fields
                // stay 0.
                if(manager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0)
                {
                        final Sensor accelerometer = manager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
                        // Uses the first accelerometer listed, at the rate SENSOR_DELAY_GAME asks
                        // for.
                        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                }             
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy)
        {
        }

        @Override
        public final void onSensorChanged(SensorEvent event)
        {
                // Indexes 0, 1 and 2 of the event values are the x, y and z axes.
                accelX = event.values[0];
                accelY = event.values[1];
                accelZ = event.values[2];
        }

        float accelX;
        float accelY;
        float accelZ;
}
