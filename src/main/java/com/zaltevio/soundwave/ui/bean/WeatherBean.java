/*
 * Plain mutable holder for one weather entry: an image reference, an integer time, wind power and
 * air quality text, each read and written through a getter and setter with no validation or
 * defaults beyond Java's null and zero.
 */
package com.zaltevio.soundwave.ui.bean;

public class WeatherBean {
    private String weatherImage;
    private int weatherTime;
    private String windPower;
    private String airQuality;
    public String getWeatherImage() {
        return weatherImage;
    }

    public void setWeatherImage(String weatherImage) {
        this.weatherImage = weatherImage;
    }

    public int getWeatherTime() {
        return weatherTime;
    }

    public void setWeatherTime(int weatherTime) {
        this.weatherTime = weatherTime;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }
}
