/*
 * Holds a venue's details as returned by the API: address, city, name, surface, image path,
 * capacity, id and coordinates. Gson fills the fields by their serialized names. All numeric
 * fields are boxed, so any missing key leaves null rather than zero.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenueData implements Serializable {
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Boxed, so a missing capacity is null. Unboxing it for display or arithmetic without a check
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Declared as Object so Gson accepts any JSON shape here. A JSON object becomes a map, an
     * array becomes a list, and a number becomes a Double. Callers must check the runtime type
     * before casting.
     */
    @Expose
    @SerializedName("coordinates")
    private Object coordinates;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Stored exactly as the JSON gives it, with no checks on its format.
     */
    @Expose
    @SerializedName("image_path")
    private String image_path;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("surface")
    private String surface;

    public String getAddress() {
        return address;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public String getCity() {
        return city;
    }

    public Object getCoordinates() {
        return coordinates;
    }

    public Integer getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getName() {
        return name;
    }

    public String getSurface() {
        return surface;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoordinates(Object coordinates) {
        this.coordinates = coordinates;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }
}
