/*
 * Holds ten double amounts and four int counts under short field names, all filled through
 * setters. Only getTotalMoney is derived: it is recomputed on each call from four of the amounts
 * and has no backing field or setter.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.util.DecimalUtils;

import java.io.Serializable;

public class SaleStatistics implements Serializable {

	private double xj;
	private double wzf;
	private double ylk;
	private double zfb;
	private double jsml;
	private double zc;
	private double js;
	private double jsdt;
	private double sr;
	private double sz;

	/**
	 * The int counts default to 0, the same value as an explicit zero.
	 */
	private int xsHysl;
	private int hyXsSl;
	private int jsHysl;

	private int fhyXsSl;

	public int getFhyXsSl() {
		return fhyXsSl;
	}

	public int getHyXsSl() {
		return hyXsSl;
	}

	public double getJs() {
		return js;
	}

	public int getJsHysl() {
		return jsHysl;
	}

	public double getJsdt() {
		return jsdt;
	}

	public double getJsml() {
		return jsml;
	}

	public double getSr() {
		return sr;
	}

	public double getSz() {
		return sz;
	}

	/**
	 * Passes wzf, zfb, xj and ylk to DecimalUtils.sum and returns its result; jsml, zc, js, jsdt,
	 * sr and sz are left out, so changing any of those never moves this total.
	 */
	public double getTotalMoney() {
		return DecimalUtils.sum(wzf, zfb, xj, ylk);
	}

	public double getWzf() {
		return wzf;
	}

	public double getXj() {
		return xj;
	}

	public int getXsHysl() {
		return xsHysl;
	}

	public double getYlk() {
		return ylk;
	}

	public double getZc() {
		return zc;
	}

	public double getZfb() {
		return zfb;
	}

	public void setFhyXsSl(int fhyXsSl) {
		this.fhyXsSl = fhyXsSl;
	}

	public void setHyXsSl(int hyXsSl) {
		this.hyXsSl = hyXsSl;
	}

	public void setJs(double js) {
		this.js = js;
	}

	public void setJsHysl(int jsHysl) {
		this.jsHysl = jsHysl;
	}

	public void setJsdt(double jsdt) {
		this.jsdt = jsdt;
	}

	public void setJsml(double jsml) {
		this.jsml = jsml;
	}

	public void setSr(double sr) {
		this.sr = sr;
	}

	public void setSz(double sz) {
		this.sz = sz;
	}

	public void setWzf(double wzf) {
		this.wzf = wzf;
	}

	public void setXj(double xj) {
		this.xj = xj;
	}

	public void setXsHysl(int xsHysl) {
		this.xsHysl = xsHysl;
	}

	public void setYlk(double ylk) {
		this.ylk = ylk;
	}

	public void setZc(double zc) {
		this.zc = zc;
	}

	public void setZfb(double zfb) {
		this.zfb = zfb;
	}
}
