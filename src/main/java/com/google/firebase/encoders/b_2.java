package com.google.firebase.encoders;

import java.io.IOException;

public interface b_2 {

  b_2 a(pb.b_2 name, boolean value) throws IOException;

  b_2 b(pb.b_2 name, long value) throws IOException;

  b_2 c(pb.b_2 name, int value) throws IOException;

  b_2 f(pb.b_2 name, Object value) throws IOException;
}
