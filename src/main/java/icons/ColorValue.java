package icons;

/**
 * 颜色值序列化.
 *
 */
public class ColorValue extends SerializableValue {
    /** 红色分量. */
    private int red = 0;
    /** 绿色分量. */
    private int green = 0;
    /** 蓝色分量. */
    private int blue = 0;
    /** 透明度. */
    private int alpha = 255;

    /**
     * 构造函数.
     */
    public ColorValue(DataStream r) {
    	// Field initializers run before read, so alpha stays 255 when the stream's flags[0] is
    	// zero.
    	read(r);
    }

    /**
     * 构造函数.
     * @param red   红色分量
     * @param green 绿色分量
     * @param blue  蓝色分量
     */
    public ColorValue(int red, int green, int blue) {
        // alpha keeps its default of 255 here.
        setRed(red);
        setGreen(green);
        setBlue(blue);
    }

    /**
     * 构造函数.
     * @param red   红色分量
     * @param green 绿色分量
     * @param blue  蓝色分量
     * @param alpha 透明度
     */
    public ColorValue(int red, int green, int blue, int alpha) {
        setRed(red);
        setGreen(green);
        setBlue(blue);
        setAlpha(alpha);
    }
    
    /**
     * 拷贝构造函数.
     * @param cv 颜色
     */
    public ColorValue(ColorValue cv) {
    	// Fields are copied directly without going through the setters.
    	this.red = cv.red;
    	this.green = cv.green;
    	this.blue = cv.blue;
    	this.alpha = cv.alpha;
    }

    /**
     * 得到红色分量的值.
     * @return 红色分量的值
     */
    public int getRed() {
        return red;
    }

    /**
     * 得到绿色分量的值.
     * @return 绿色分量的值
     */
    public int getGreen() {
        return green;
    }

    /**
     * 得到蓝色分量的值.
     * @return 蓝色分量的值
     */
    public int getBlue() {
        return blue;
    }

    /**
     * 得到透明度的值.
     * @return 透明度的值
     */
    public int getAlpha() {
        return alpha;
    }

    /**
     * 设置红色分量的值.
     * @param red 红色分量的值
     */
    public void setRed(int red) {
        this.red = red;
    }

    /**
     * 设置绿色分量的值.
     * @param green 绿色分量的值
     */
    public void setGreen(int green) {
        this.green = green;
    }

    /**
     * 设置蓝色分量的值.
     * @param blue 蓝色分量的值
     */
    public void setBlue(int blue) {
        this.blue = blue;
    }

    /**
     * 设置透明的值.
     * @param alpha 透明度的值
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * 设置各分量的值.
     * @param r 红色分量
     * @param g 绿色分量
     * @param b 蓝色分量
     */
    public void setRgb(int r, int g, int b) {
        setRed(r);
        setGreen(g);
        setBlue(b);
    }

    /**
     * 设置各分量的值.
     * @param r 红色分量
     * @param g 绿色分量
     * @param b 蓝色分量
     * @param a 透明分量
     */
    public void setRgba(int r, int g, int b, int a) {
        setRed(r);
        setGreen(g);
        setBlue(b);
        setAlpha(a);
    }

    /**
     * 判断两个颜色的值是否相同.
     * @param o 另一个颜色
     * @return 是否相同
     */
    @Override
    public boolean equals(Object o) {
        // Components are compared only after super.equals agrees; the cast depends on that check
        // passing first.
        if (super.equals(o)) {
            ColorValue sc = (ColorValue)o;
            return red == sc.red && green == sc.green && blue == sc.blue &&
                alpha == sc.alpha;
        } else {
            return false;
        }
    }

    /**
     * 将类型名称及各分量追加到缓冲区.
     */
    @Override
    public void appendTo(StringBuffer sb, int indent) {
        // With indent 0 only the type name is appended; a positive indent adds all four
        // components.
        sb.append(getValueTypeName());
        if(indent > 0){
        	sb.append(": { ");
        	DumpUtil.appendField(sb, "red", red);
        	DumpUtil.appendField(sb, "green", green);
        	DumpUtil.appendField(sb, "blue", blue);
        	DumpUtil.appendField(sb, "alpha", alpha);
        	sb.append("}");
        }
    }
    
    @Override
    public int getSerializedSize(DataStream w) {
        // Must match write: three single-width components, plus alpha when flags[0] is non-zero,
        // giving 4 rather than 3.
        if (w.flags[0] != 0) {
            return 4;
        }
        else {
            return 3;
        }
    }

    @Override
    public void write(DataStream w) {
        w.writeInt(red, 1);
        w.writeInt(green, 1);
        w.writeInt(blue, 1);
        // read tests the same flag, so writer and reader must share flags[0] or every later field
        // is read out of step.
        if (w.flags[0] != 0) {
            w.writeInt(alpha, 1);
        }
    }

    @Override
    public void read(DataStream r) {
        red = r.readInt(1, false);
        green = r.readInt(1, false);
        blue = r.readInt(1, false);
        if (r.flags[0] != 0) {
            alpha = r.readInt(1, false);
        }
    }
}
