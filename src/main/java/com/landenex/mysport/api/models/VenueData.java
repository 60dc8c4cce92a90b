package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Venue details for a fixture. Every field starts null, and the numeric ones are boxed.
 */
public class VenueData implements Serializable {
    @a_2
    @c_2("address")
    private String address;
    /**
     * Boxed, so this is null when unset. Unboxing it to an int in that case throws a
     * NullPointerException.
     */
    @a_2
    @c_2("capacity")
    private Integer capacity;
    @a_2
    @c_2("city")
    private String city;
    /**
     * Typed as Object, so no shape is fixed here. Check the runtime type before casting.
     */
    @a_2
    @c_2("coordinates")
    private Object coordinates;
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("image_path")
    private String image_path;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("surface")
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
